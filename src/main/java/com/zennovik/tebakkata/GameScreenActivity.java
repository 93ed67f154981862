/*
 * Word-guessing round screen. onCreate reads the Category from the intent, gets a random question
 * list for its level from DataManager, builds the header, clue list, answer grid and letter
 * keyboard, then shows the question at _nextQuestion. Letters pass between the keyboard and the
 * answer grid through the two adapters' listeners, and correctAnswer or wrongAnswer is reached
 * through the answer adapter. A correct answer scores 2 points per answer cell, removes the
 * question from the list and may show an interstitial. Help buttons spend score or offer a
 * rewarded video, and overlays are layouts toggled by visibility, often through the shared
 * Handler.
 */
package com.zennovik.tebakkata;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardItem;
import com.zennovik.tebakkata.ads.ActionAds;
import com.zennovik.tebakkata.ads.AdsManager;
import com.zennovik.tebakkata.ads.AdsManagerListener;
import com.zennovik.tebakkata.data.DataManager;
import com.zennovik.tebakkata.data.GameQuestion;
import com.zennovik.tebakkata.data.GameSettings;
import com.zennovik.tebakkata.ids.PlayGameServiceManager;

import java.util.ArrayList;

public class GameScreenActivity extends FullScreenActivity implements View.OnClickListener, AdsManagerListener, GameActionListener, ClueButtonListener {
    /**
     * Level taken from the intent's Category. Every DataManager call in this screen is keyed on
     * it.
     */
    private int _level;
    private PlayGameServiceManager _gameService;
    private ArrayList<GameQuestion> questions;
    private GameQuestion _gameQuestion;
    /**
     * Index in questions of the question on screen. updateHeaderInfo can set it to -1, in which
     * case the next nextQuestion lands on index 0.
     */
    private int _nextQuestion = 0;
    /**
     * Posts the delayed show and hide steps of the info and correct overlays on the main thread.
     */
    private Handler handler;

    private ListView _list;
    private ClueListButtonAdapter caAdapter;
    private UserAnswerAdapter uaAdapter;
    private UserKeyboardAdapter ukAdapter;

    private RelativeLayout _finishDialog;
    private RelativeLayout _congrateDialog;
    private LinearLayout _correctInfo;
    private TextView _tAchievement;
    private TextView _tCorrectScore;
    private TextView _tTitle;
    private TextView _scoreInfo;
    private TextView _tScore;
    private Button _bShowClue;
    private Button _bShowClueChar;
    private DataManager data;
    private AdsManager adm;

    private RelativeLayout _cwvDialog;
    private TextView _cwvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_screen);

        // Start Servis Play Game
        _gameService = new PlayGameServiceManager(this);

        // Inisialisasi Iklan
        adm = new AdsManager(this);
        // Registers this activity for onRewardedVideoAd. Both ad kinds are prepared up front so
        // the later isLoaded checks can succeed.
        adm.addAdsManagerListener(this);
        adm.prepareInterstitialAd();
        adm.prepareRewardedVideoAd();

        // Get data intent
        Intent intent = getIntent();
        // The launching intent must carry a Serializable Category under "game_category". Without
        // it, category is null and getLevel throws.
        Category category = (Category) intent.getSerializableExtra("game_category");
        // _level must be set before initData builds DataManager and the question list from it.
        // initData must precede createHeader, which reads data, and all three adapters must exist
        // before loadQuestions fills them.
        _level = category.getLevel();

        // Inisialisasi handler
        handler = new Handler();

        // Inisialisasi audio
        SoundManager.createInstance(this);

        // Start inisialisasi data
        initData();

        // Buat header game
        createHeader(category.getName());

        // Buat list
        createClueList();

        // Buat Answer Grid
        createAnswerGrid();

        // Bikin Keyboard
        createUserKeyboard();

        // Bikin button navigasi
        createNavButton();

        // Bikin Dialog
        createCorrectDialog();
        createFinishedGameDialog();
        createConfirmWatchVideoDialog();

        // Load questions
        loadQuestions();
    }

    private void initData() {
        data = new DataManager(this, _level);
        // This activity owns and shrinks the returned list: updateHeaderInfo removes each solved
        // question, and an empty list ends the level.
        questions = data.getRandomQuestion(_level);
    }

    private void loadQuestions() {
        // get throws IndexOutOfBoundsException on an empty list. Both grid adapters receive the
        // same answer string.
        _gameQuestion = questions.get(_nextQuestion);
        caAdapter.setClues(_gameQuestion.getClues());
        uaAdapter.setString(_gameQuestion.getCorrectAnswer());
        ukAdapter.setString(_gameQuestion.getCorrectAnswer());
    }

    private void createHeader(String categoryName) {
        _tAchievement = findViewById(R.id.gameCount);
        _tTitle = findViewById(R.id.gameTitle);
        _tScore = findViewById(R.id.gameScore);
        // Shows solved count over total, for example "3/10".
        _tAchievement.setText(data.getAchievement(_level) + "/" + data.getTotalSubLevel());
        _tTitle.setText(categoryName);
        _tScore.setText(data.getGameScore() + "");
        Button b = findViewById(R.id.addGameScoreBtn);
        b.setOnClickListener(this);
    }

    private void createClueList() {
        caAdapter = new ClueListButtonAdapter(this);
        caAdapter.addClueButtonListener(this);

        _list = findViewById(R.id.clue_list);
        _list.setAdapter(caAdapter);

        _correctInfo = findViewById(R.id.correctInfo);
        _scoreInfo = findViewById(R.id.scoreInfo);
    }

    private void createAnswerGrid() {
        uaAdapter = new UserAnswerAdapter(this);
        GridView ua = findViewById(R.id.user_answer);
        ua.setAdapter(uaAdapter);
        // Tapping an answer cell hands its GridValue to the keyboard adapter. The keyboard
        // listener below does the reverse, so the two adapters trade letters only through these
        // callbacks.
        uaAdapter.addGridButtonListener(new GridButtonListener() {
            @Override
            public void onGridButtonClick(GridValue gValue) {
                SoundManager.getInstance().playSound(SoundManager.CLICK);

                ukAdapter.addGridValue(gValue);
            }
        });
        // Only the answer adapter gets this activity as GameActionListener.
        uaAdapter.addGameActionListener(this);
    }

    private void createUserKeyboard() {
        ukAdapter = new UserKeyboardAdapter(this);
        GridView uk = findViewById(R.id.user_keyboard);
        uk.setAdapter(ukAdapter);
        ukAdapter.addUserKeyboardListener(new UserKeyboardListener() {
            @Override
            public void onKeyPress(GridValue gValue) {
                SoundManager.getInstance().playSound(SoundManager.CLICK);

                uaAdapter.addGridValue(gValue);
            }
        });
    }

    private void createNavButton() {
        Button bShuffle = findViewById(R.id.reshuffleBtn);
        bShuffle.setOnClickListener(this);
        _bShowClue = findViewById(R.id.showClueBtn);
        _bShowClue.setOnClickListener(this);
        _bShowClueChar = findViewById(R.id.showClueCharBtn);
        _bShowClueChar.setOnClickListener(this);
    }

    private void createCorrectDialog() {
        _congrateDialog = findViewById(R.id.correctDialog);
        _tCorrectScore = findViewById(R.id.myScore);
    }

    public void showCorrectDialog(final boolean visible, int delayMillis) {
        // The score shown is 2 per answer-grid cell, so a 5-letter answer shows +10. With visible
        // true, the overlay shows at once, shows again after delayMillis and hides 800 ms later.
        // With false, it hides after delayMillis.
        int yourScore = 2 * uaAdapter.getCount();
        _tCorrectScore.setText("+" + yourScore);
        _congrateDialog.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    _congrateDialog.setVisibility(View.VISIBLE);
                    showCorrectDialog(false, 800);
                } else {
                    _congrateDialog.setVisibility(View.GONE);
                }
            }
        }, delayMillis);
    }

    private void createFinishedGameDialog() {
        _finishDialog = findViewById(R.id.finishDialog);
        findViewById(R.id.bFinish).setOnClickListener(this);
    }

    private void showFinishedGameDialog() {
        SoundManager.getInstance().playSound(SoundManager.CONGRAT);

        _finishDialog.setVisibility(View.VISIBLE);
        addGameScore(100);
    }

    private void nextQuestion() {
        int qSize = questions.size();
        // Wraps around at the end: with 3 questions the index goes 0, 1, 2, 0. From -1 it moves to
        // 0.
        if (_nextQuestion == (qSize - 1)) {
            _nextQuestion = 0;
        } else {
            _nextQuestion++;
        }

        loadQuestions();
        // Brings back the clue list that correctAnswer hid and hides the result panel.
        _list.setVisibility(View.VISIBLE);
        _correctInfo.setVisibility(View.GONE);
    }

    public void showInfoDialog(final String info, final boolean visible, int delayMillis) {
        final LinearLayout infoDialog = findViewById(R.id.infoDialog);
        TextView infoText = findViewById(R.id.infoText);
        infoText.setText(info);

        // The text is set at once, but with visible true the panel appears only after delayMillis
        // and hides 1000 ms later. For example, delay 200 shows it from 200 ms to 1200 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    infoDialog.setVisibility(View.VISIBLE);
                    showInfoDialog(info, false, 1000);
                } else {
                    infoDialog.setVisibility(View.GONE);
                }
            }
        }, delayMillis);
    }

    private void addGameScore(int score) {
        // Score changes, deductions included, apply only while the level's achievement count is at
        // most its sub-level total. Each applied change submits the new total to the leaderboard.
        if (data.getAchievement(_level) <= data.getTotalSubLevel()) {
            data.addGameScore(score);
            int gameScore = data.getGameScore();
            _tScore.setText(gameScore + "");
            _gameService.submitScore(R.string.leaderboard_hight_score, gameScore);
        }
    }

    private void updateHeaderInfo() {
        if (data.getAchievement(_level) <= data.getTotalSubLevel()) {
            // Under the same guard as addGameScore, counts the solve, saves the question id and
            // removes the question from the list.
            data.addAchievement(_level);
            data.saveSolvedSubLevel(_level, _gameQuestion.getId());
            _tAchievement.setText(data.getAchievement(_level) + "/" + data.getTotalSubLevel());
            questions.remove(_nextQuestion);
        }

        // Check sisa pertanyaan untuk level ini
        if (questions.size() == 0) {
            // Removing the last question ends the level: the level is saved as solved, and the
            // finish panel adds 100 points.
            data.saveSolvedLevel(_level);
            showFinishedGameDialog();
        } else {
            // Mencegah saat pertanyaan dihapus, maka itemnya akan bergeser ke
            // bawah
            if (data.getAchievement(_level) <= data.getTotalSubLevel()) {
                // Removing the current item shifts the next one into its index, so stepping back
                // makes the following nextQuestion land on it. For example, solving index 1 of
                // [A,B,C] leaves [A,C] at index 0, and nextQuestion then shows C.
                _nextQuestion--;
            }

            SoundManager.getInstance().playSound(SoundManager.CORRECT);
            // Recomputes the same 2-per-cell score that correctAnswer already added.
            showInfoDialog("Benar [+" + uaAdapter.getCount() * 2 + "]", true, 200);
        }
    }

    private void removeUnUsedChars() {
        // Both help actions check in the same order. With no help left, they play the error sound.
        // With enough score, they spend GameSettings.USING_CLUE_VALUE. With too little score, they
        // offer a rewarded video instead.
        if (ukAdapter.noCharsToRemove()) {
            SoundManager.getInstance().playSound(SoundManager.INCORRECT);
            showInfoDialog("Maaf, bantuan habis!", true, 300);
        } else if (data.getGameScore() >= GameSettings.USING_CLUE_VALUE) {
            SoundManager.getInstance().playSound(SoundManager.SHOW_CLUE);

            ukAdapter.removeUnUsedCharacters();
            addGameScore(-GameSettings.USING_CLUE_VALUE);
            showInfoDialog("-" + GameSettings.USING_CLUE_VALUE, true, 100);
        } else {
            showConfirmWatchVideoDialog("Skor Anda Tidak Cukup untuk Menggunakan bantuan ini, tonton Video Untuk Mendapatkan Tambahan Skor!");
        }
    }

    private void showClueChar() {
        if (ukAdapter.hasNoClue()) {
            SoundManager.getInstance().playSound(SoundManager.INCORRECT);
            showInfoDialog("Maaf, bantuan habis!", true, 300);
        } else if (data.getGameScore() >= GameSettings.USING_CLUE_VALUE) {
            SoundManager.getInstance().playSound(SoundManager.SHOW_CLUE);

            ukAdapter.showOneCorrectChar(uaAdapter);
            addGameScore(-GameSettings.USING_CLUE_VALUE);
            showInfoDialog("-" + GameSettings.USING_CLUE_VALUE, true, 100);
        } else {
            showConfirmWatchVideoDialog("Skor Anda Tidak Cukup untuk menggunakan Bantuan ini,tonton Video Untuk Mendapatkan Tambahan Skor!");
        }
    }

    private void createConfirmWatchVideoDialog() {
        _cwvDialog = findViewById(R.id.cwvDialog);
        _cwvMessage = findViewById(R.id.cwvDialogMessage);
        Button cwvVideoBtn = findViewById(R.id.cwvVideoBtn);
        cwvVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reward arrives later through onRewardedVideoAd. The panel hides right away
                // either way.
                adm.displayRewardedVideoAd();
                _cwvDialog.setVisibility(View.GONE);
            }
        });

        Button cwvCancelBtn = findViewById(R.id.cwvCancelBtn);
        cwvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _cwvDialog.setVisibility(View.GONE);
            }
        });
    }

    private void showConfirmWatchVideoDialog(String message) {
        SoundManager.getInstance().playSound(SoundManager.SHUFFLE);

        _cwvDialog.setVisibility(View.VISIBLE);
        _cwvMessage.setText(message);
    }

    public void setEnabledComponent(boolean b) {
        // Locks the clue list and both help buttons after a correct answer. Reshuffle is left
        // alone, so it stays the way on, and its click re-enables them.
        _list.setEnabled(b);
        _bShowClueChar.setEnabled(b);
        _bShowClue.setEnabled(b);
        caAdapter.setEnabled(b);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.reshuffleBtn) {
            SoundManager.getInstance().playSound(SoundManager.ZIP);

            nextQuestion();
            setEnabledComponent(true);
        } else if (view.getId() == R.id.showClueBtn) {
            removeUnUsedChars();
        } else if (view.getId() == R.id.showClueCharBtn) {
            showClueChar();
        } else if (view.getId() == R.id.bFinish) {
            // Goes through onBackPressed so that leaving a finished level can show an interstitial
            // first.
            onBackPressed();
        } else if (view.getId() == R.id.addGameScoreBtn) {
            // Only shows the offer. The score actually added is the reward item's amount, in
            // onRewardedVideoAd.
            showConfirmWatchVideoDialog("Tonton Video untuk menambah score, Anda akan mendapatkan tambahan score +25 !");
        }
    }

    @Override
    public void correctAnswer() {
        int yourScore = 2 * uaAdapter.getCount();
        // The score is added before updateHeaderInfo raises the achievement count, so its guard
        // sees the count from before this solve.
        addGameScore(yourScore);
        updateHeaderInfo();
        setEnabledComponent(false);
        _list.setVisibility(View.GONE);
        _correctInfo.setVisibility(View.VISIBLE);
        _scoreInfo.setText("+" + yourScore);
        data.increaseInterstitialCounter();
        // The counter rises with each correct answer and resets only when a shown ad closes. So
        // from the seventh answer on, every correct answer retries as long as no ad has loaded.
        if (data.getInterstitialAdCounter() >= 7 && adm.getInterstitialAd().isLoaded()) {
            adm.displayInterstitialAd(new ActionAds() {
                @Override
                public void onAdClosed() {
                    data.resetInterstitialCounter();
                }
            });
        }
    }

    @Override
    public void wrongAnswer() {
        SoundManager.getInstance().playSound(SoundManager.INCORRECT);

        showInfoDialog("Jawabanmu Salah !", true, 200);
    }

    @Override
    public void onClueButtonClick(int listPos) {
        // A clue costs its 1-based row number in points. For example, row 2 subtracts 2.
        addGameScore(-listPos);
        showInfoDialog("-" + listPos, true, 200);
    }

    @Override
    public void onBackPressed() {
        // With an interstitial loaded, back only shows the ad and finishes when it closes.
        // Otherwise back behaves as usual.
        if (adm.getInterstitialAd().isLoaded()) {
            adm.displayInterstitialAd(new ActionAds() {
                @Override
                public void onAdClosed() {
                    GameScreenActivity.super.finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRewardedVideoAd(RewardItem rewardItem) {
        SoundManager.getInstance().playSound(SoundManager.CLICK);

        showInfoDialog("Hadiah [" + rewardItem.getAmount() + "]", true, 200);
        // Goes through addGameScore, so the achievement guard applies to rewards too.
        addGameScore(rewardItem.getAmount());
    }
}
