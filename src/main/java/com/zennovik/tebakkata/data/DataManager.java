/*
 * Stores a game's progress and counters through GameSettings, and supplies the numbered entries of
 * one category. The level constructor fills the shared integer-keyed map through initQuestion.
 * Each entry is a word, a pipe, then comma-separated words. The context-only constructor leaves
 * the map empty until getGameCategories fills it with "name|count" entries instead. Progress is
 * kept as pipe-delimited strings: "solved_level" lists unlocked levels and
 * "unlock_sub_level_<level>" lists solved entry numbers. The question methods offer every number
 * from 1 to the map size that is not in that list, shuffled.
 */
package com.zennovik.tebakkata.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.StringTokenizer;

public class DataManager {
	/**
	 * Passed to every GameSettings read and write.
	 */
	private Context _context;
	/**
	 * Chooses which load method fills map, and whose sub-level list saveSolvedLevel clears; the
	 * context-only constructor leaves it at 0.
	 */
	private int _level;
	/**
	 * Reused by getRandomQuestion, which clears and refills it on each call, so a list a caller
	 * got earlier changes as well.
	 */
	private ArrayList<GameQuestion> _questions;
	/**
	 * Keyed from 1 upward without gaps; holds question entries or category entries, whichever was
	 * loaded last, because every filler clears it first.
	 */
	private HashMap<Integer, String> map;
	
	/* initializing private field */	
	public DataManager(Context context, int level){
		_context 	= context;
		_level		= level;	
		
		// initialize question hashmap
		map			= new HashMap<Integer, String>();
		_questions  = new ArrayList<GameQuestion>();
		
		// Must run after map is created, since each load method clears and fills it; a level
		// outside 1 to 7 matches no case and leaves map empty, so getTotalSubLevel returns 0 and
		// both random methods return empty lists.
		initQuestion();
	}
	
	/**
	 * Only context and map are set here; map stays empty until getGameCategories fills it, and
	 * _questions is not created, so getRandomQuestion depends on the level constructor.
	 */
	public DataManager(Context context){
		_context 	= context;
		map			= new HashMap<Integer, String>();
	}	
	
	public void addAchievement(int index){
		// Read-modify-write: a count never saved reads as 0, so the first call stores 1 under
		// "achievement_<index>", and a stored 2 becomes 3.
		int value = getAchievement(index); 
		GameSettings.saveIntegerValue(_context, "achievement_"+index, value+1); 
	}
	
	public int getAchievement(int index){
		return GameSettings.getIntegerValue(_context, "achievement_"+index, 0);
	}	
	
	public void addGameScore(int value){
		// Adds to the stored score, which reads as 10 before anything is saved; adding 5 to a
		// fresh score stores 15, and adding -3 stores 7.
		int newValue = getGameScore()+value; 
		GameSettings.saveIntegerValue(_context, "game_score", newValue);
	}
	
	public int getGameScore(){
		return GameSettings.getIntegerValue(_context, "game_score", 10);
	}
	
	public int getClueKey(){
		return GameSettings.getIntegerValue(_context, "clue_key", 0);
	}
	
	public void addClueKey(int value){
		// Clue keys read as 0 before anything is saved, so adding 2 to a fresh count stores 2.
		int newValue = getClueKey()+value; 
		GameSettings.saveIntegerValue(_context, "clue_key", newValue);
	}
	
	public void useClueKey(int value){
		// Stores the current count minus value with no other check, e.g. 3 held and 1 used stores
		// 2.
		int newValue = getClueKey()-value; 
		GameSettings.saveIntegerValue(_context, "clue_key", newValue);			
	}
	
	public int getTotalSubLevel(){
		// Equals the number of entries of the constructed level, e.g. 51 for level 1, or 7 once
		// getGameCategories has refilled map.
		return map.size();
	}
	
	public ArrayList<Integer> getRandomQuestionKey(int level){
		// The solved list comes from the level argument, while the range of keys comes from map,
		// so the argument should be the level whose entries are loaded.
		String unlock_sub_level  = getSolvedSubLevel(level);
		
		int total_sub_level    = map.size();
		ArrayList<Integer> key = new ArrayList<Integer>();
		
		for (int i = 1; i <= total_sub_level; i++){
		    // Wrapping i in pipes keeps 1 from matching inside 11: with "|3|11|", i = 1 looks for
		    // "|1|" and is kept, while i = 11 is found and skipped.
		    if (!unlock_sub_level.toLowerCase().contains("|" + i + "|")) {
				key.add(i);
		    } 
		} 
		
		// shuffle the array list
		Collections.shuffle(key);
		// Returns a fresh list on every call, unlike getRandomQuestion, which hands back the
		// shared _questions field.
		return key;
	} 		
 		
	public String getQuestion(int key){
		// Yields null for a key outside 1 to the map size, including any key while map is empty.
		return map.get(key);
	}
	
	/**
	 * Marks the level after `last_level` as unlocked. For example, "|1|" with `last_level` 1
	 * becomes "|1|2|". A level already unlocked is not added again.
	 */
	public void saveSolvedLevel(int last_level){
		String levels = isSolvedLevel(last_level+1) ? getSolvedLevel() : (getSolvedLevel() + (last_level+1) + "|");
		GameSettings.saveStringValue(_context, "solved_level", levels);
		// Resets the sub-level list of this instance's _level, not of last_level, to the empty
		// "|", so all entries of that level are offered again afterwards.
		GameSettings.saveStringValue(_context, "unlock_sub_level_"+_level, "|");
	}
	
	public String getSolvedLevel(){
		// The default "|1|" keeps level 1 unlocked before anything is saved; stored values start
		// and end with a pipe, which the contains check in isSolvedLevel relies on.
		return GameSettings.getStringValue(_context, "solved_level", "|1|");
	}	
	
	public boolean isSolvedLevel(int level){
		String data = getSolvedLevel();
		// The surrounding pipes keep 2 from matching "|12|": with "|1|12|", level 2 looks for
		// "|2|" and returns false.
		if(data.contains("|"+level+"|")){
			return true;
		}else{
			return false;
		}
	}
	
	public ArrayList<GameQuestion> getRandomQuestion(int level){
		String unlock_sub_level  = getSolvedSubLevel(level);
		// Clearing first stops entries from a previous call from carrying over into this result.
		_questions.clear();
		
	    int total_sub_level = map.size();
	    
		for (int i = 1; i <= total_sub_level; i++){
		    // Same pipe-delimited test as in getRandomQuestionKey, so "|5|" excludes key 5 but not
		    // 15.
		    if (!unlock_sub_level.contains("|" + i + "|")) {
				// Relies on every key from 1 to the size being present, as each load method
				// provides; the whole entry is trimmed and then upper-cased, so
				// "Zebra|Belang,Rumput" becomes "ZEBRA|BELANG,RUMPUT", hints included.
				String question_value = map.get(i).trim();
				_questions.add(new GameQuestion(i, question_value.toUpperCase()));
		    } 
		} 
		
		// shuffle the array list
		Collections.shuffle(_questions);
		
		// Returns the field itself, shuffled in place.
		return _questions;
	} 
	
	public void saveSolvedSubLevel(int level, int last_sub){
		// Appends the number and a closing pipe to the stored list, e.g. "|" becomes "|5|", then
		// saving 3 gives "|5|3|".
		String sub_level = getSolvedSubLevel(level) + last_sub + "|"; 		
		GameSettings.saveStringValue(_context, "unlock_sub_level_"+ level, sub_level); 
	}
	
	public String getSolvedSubLevel(int level){
		// The default "|" stands for nothing solved and supplies the leading pipe that the
		// contains tests need.
		return GameSettings.getStringValue(_context, "unlock_sub_level_"+level, "|");
	}
	
	public int getSolvedSubLevelCount(int level){
		String levels = getSolvedLevel();
		// Splits the solved-level string on pipes, skipping the empty ends: "|1|2|3|" yields three
		// tokens and a result of 2, and the default "|1|" yields 0.
		StringTokenizer st = new StringTokenizer(levels, "|");
		int total = st.countTokens()-1; // we need subtract 1 coz index start from 1		
		return total;
	}	
	
	public void savePoint(int value){
		// Overwrites the stored total with value instead of adding to it, unlike addGameScore.
		GameSettings.saveIntegerValue(_context, "total_game_point", value);
	}
	
	public int getPoint(){
		return GameSettings.getIntegerValue(_context, "total_game_point", 0);
	}
	
	public void increaseInterstitialCounter(){
		// Reads 0 before anything is saved, so the first call stores 1 and each later call adds
		// one more.
		int value = getInterstitialAdCounter() + 1;
		
		GameSettings.saveIntegerValue(_context, "interstitial_ad_counter", value);
	}
	
	public void resetInterstitialCounter(){
		// Storing 0 restarts the count that increaseInterstitialCounter builds up.
		GameSettings.saveIntegerValue(_context, "interstitial_ad_counter", 0);
	}	
	
	public int getInterstitialAdCounter(){
		return GameSettings.getIntegerValue(_context, "interstitial_ad_counter", 0);
	}
	
	public HashMap<Integer, String> getGameCategories(){
		// Clearing replaces any question entries loaded by the constructor, so afterwards
		// getQuestion, getTotalSubLevel and both random methods work on these seven category
		// entries.
		map.clear();
		// Each value is a name, a pipe and a count; key N matches case N in initQuestion, and the
		// count equals how many entries that load method stores, e.g. 51 here and keys 1 to 51 in
		// loadHewan.
		map.put(1, "Hewan|51");
		map.put(2, "Tempat & Bangunan|35");
		map.put(3, "Profesi|25");
		map.put(4, "Makanan & Minuman|13");
		map.put(5, "Serba-Serbi|25");
		map.put(6, "Buah & Sayur|20");	
		map.put(7, "Sekitar Rumah|30");			
		
		// Returns the field itself, so later refills of map show through the returned reference.
		return map;
	}
	
	private void initQuestion(){
		// Case numbers are the same keys that getGameCategories uses for the categories.
		switch(_level){
		case 1: loadHewan(); break;
		case 2: loadBangunan(); break;
		case 3: loadProfesi(); break;
		case 4: loadMakanan(); break;
		case 5: loadSerbaSerbi(); break;
		case 6: loadBuahSayur(); break;
		case 7: loadPeralatanRumah(); break;
		}		
	}	
	
	private void loadHewan(){
		// Clears first so no entries from an earlier load remain; the 51 keys stored next match
		// the count under category 1.
		map.clear();
		map.put(1, "Zebra|Belang,Rumput,Afrika,Mamalia,Hitam putih");
		map.put(2, "Jerapah|Tinggi,Leher,totol,Afrika,Mamalia");
		map.put(3, "Kuda Nil|Gemuk,Air,rumput,Taring,buas");
		map.put(4, "Kelinci|Loncat,Lucu,Rumput,Kandang,Telinga");
		map.put(5, "Chetah|Pelari Cepat,Afrika,Liar,Taring,Karnivora");
		map.put(6, "Ayam|Telor,berkokok,enak,daging,ternak");
		map.put(7, "Merak|Ekor,Indah,burung,Bulu,kebun binatang");
		map.put(8, "Bebek|Unggas,Pendek,Air,Berenang,telor");
		map.put(9, "Macan Kumbang|Hitam,Hutan,Kucing,cakar,taring");
		map.put(10, "Iguana|Melata,Kadal,dipelihara,Lucu,herbipora,Lucu");
		map.put(11, "King Cobra|bisa,Panjang,khanibal,Mematuk,taring");
		map.put(12, "Tikus|Hama,Pes,Kecil,Ekor,Moncong,padi");
		map.put(13, "Ular Cobra|Berbisa,India,Sisik,taring,mematuk");
		map.put(14, "Kangguru|Loncat,Australia,kantong,rumput,Tendang");
		map.put(15, "Nyamuk|Terbang,Gatal,Darah,Penyakit,Kecil");
		map.put(16, "Piranha|Gigi,Ikan,Daging,Air Tawar,Bergerombol");
		map.put(17, "Kodok|Lompat,Air,Jokowi,Kecebong,Bunyi");
		map.put(18, "Kelelawar|Terbang,malam,Buah,Gua,ultrasonic");
		map.put(19, "Buaya|Berenang,Taring,Besar,Mulut,Karnipora");
		map.put(20, "Panda|Beruang,Lucu Cina,Bambu,Kungfu");
		map.put(21, "Harimau|Buas,Cakar,Hutan,Belang,Taring");
		map.put(22, "Singa|Buas,Afrika,Gondrong,Daging,Cakar");
		map.put(23, "Gajah|Besar,Rumput,Telinga,Belalai,Afrika");
		map.put(24, "Garuda|Terbang,Burung,Lambang,Indonesia,Pesawat");
		map.put(25, "Anakonda|Melilit,Air,Panjang,Amazon,Besar");
		map.put(26, "Lipan|Serangga,bahaya,Panjang, Kaki,Bisa,");
		map.put(27, "Kalajengking|Serangga,Bisa,Ekor,Hitam,Tato");
		map.put(28, "Kucing|Cakar,Lucu,Tikus,Rumah,Meong");
		map.put(29, "Beruang Kutub|Buas,Putih,Kutub,Cakar,Karnipora");
		map.put(30, "Lebah|Sengat,serangga,madu,sarang,bunga");
		map.put(31, "Belalang|Loncat,Terbang,Rumput,Serangga,Kecil");
		map.put(32, "Jangkrik|Bunyi,Malam,Loncat,Serangga,Kecil");
		map.put(33, "Badak|Besar,Rumput,Cula,Kulit,Afrika");
		map.put(34, "Cacing|Lendir,Tanah,Geli,Panjang,Kecil");
		map.put(35, "Kura Kura|Lambat,Tua,Tempurung,Sayuran,Melata");
		map.put(36, "Kelabang|Beracun,Sengat,Serangga,Panjang,Banyak Kaki");
		map.put(37, "Belut|Lumpur,Panjang,Licin,Ikan,Sawah");
		map.put(38, "Biawak|Kadal,Air,Ikan,Sungai,Melata");
		map.put(39, "Kecebong|Larva,Berenang,Katak,Anak,Sawah");
		map.put(40, "Kuda|Lari,Sumbawa,Rumput,Perang,Delman");
		map.put(41, "Kupu kupu|Terbang,Indah,Bunga,Ulat,Kepompong");
		map.put(42, "Rayap|Serangga,Kecil,Tanah,Sarang,Lubang");
		map.put(43, "Ulat|Tanaman,Bulu,Geli,Hama,Larva");
		map.put(44, "Gorila|Monyet,Besar,Bulu,Hutan,Galak");
		map.put(45, "Kutu|Rambut,Kecil,Gatal,Kepala,serangga");
		map.put(46, "Mamalia|Sapi,Kelinci,Luba-lumba,Paus,Domba");
		map.put(47, "Serangga|Kupu-kupu,Ulat,Kecoak,Lebah,Capung");
		map.put(48, "Ampibi|Katak,Penyu,Salamander,Kodok");
		map.put(49, "Primata|Monyet,Gprila,Simpanse,Kera,Siamang");
		map.put(50, "Buas|Singa,Banteng,Hyna,Macan tutul,banteng");
		map.put(51, "Karnivora|Singa,Harimau,Hyna,Macan tutul,serigala");		
	}
	
	private void loadBangunan(){
		// Same pattern as loadHewan: clear, then keys 1 to 35 without gaps, matching the count
		// under category 2.
		map.clear();
		map.put(1, "Monas|Tinggi,Emas,Jakarta,Lapangan,Pengunjung");
		map.put(2, "Borobudur|Patung,Stupa,Batu,Jogjakarta,Budha");
		map.put(3, "Mesjid|Karpet,Sajadah,Shalat,Muslim");
		map.put(4, "Toilet|Air,Bak,BAB,BAK,Terminal");
		map.put(5, "Gereja|Nyanyi,Patung,Kristen,Pendeta,minggu");
		map.put(6, "Kabah|Kubus,Thawaf,Mesjid,Mekah,Muslim");
		map.put(7, "Menara Visa|Tinggi,bangunan,Roma,Italia,Miring,");
		map.put(8, "Menara Eiffel|Tinggi,Besi,Paris,Prancis,pengunjung");
		map.put(9, "Rumah|Pagar,Pintu,Jendela,kursi,Taman");
		map.put(10, "Bank|Uang,Aman,Teler,ATM,Nabung");
		map.put(11, "Sekolah|Bangku,Kursi,Papan tulis,Siswa,Kapur");
		map.put(12, "Hotel|Booking,Kamar,Tidur,Sewa,Liburan");
		map.put(13, "Cafe|Makan, minum, santai,pramusaji,pesan");
		map.put(14, "Supermarket|Jualan, Belanja, Kasir,Beli,Satpam");
		map.put(15, "Rumahsakit|Kamar, Pasien, Perawat,Ambulance,Dokter");
		map.put(16, "Apotek|Toko, Resep, Obat,Kasir,Parmasi");
		map.put(17, "Kantor Pos|Surat, Wesel, Prangko,giro,Satpam");
		map.put(18, "Bioskop|Gelap, Layar, Nonton,Film,Tiket");
		map.put(19, "Penjara|Penjaga, Borgol, Kriminal,Penjahat,Sel");
		map.put(20, "Kebun Binatang|Hewan,pengunjung,Tiket,Kandang,Ramai");
		map.put(21, "Kolam Renang|Air, Bak, Perosotan,Mandi,Berenang");
		map.put(22, "Kampus|Belajar,Mahasiswa,Dosen,Kuliah,Skripsi");
		map.put(23, "Perpustakaan|Baca, Buku, Rak,Sewa,meja");
		map.put(24, "Candi|Batu, Patung, Wisata,Sejarah,Budha");
		map.put(25, "Stasiun|Antri,Tiket,Penumpang,Kereta,Rel");
		map.put(26, "Kamar Tidur|bantal, guling, selimbut,televisi,lampu");
		map.put(27, "Kamar Mandi|Ember,Gayung,Air,Keran,Sabun");
		map.put(28, "Taman|Bunga, Rumput, Kursi,Pagar,Luar");
		map.put(29, "Terminal|Tiket, Penumpang,Bis,Pedagang,Ramai");
		map.put(30, "Pelabuhan|Laut,Penumpang,Kapal,Tiket,Ramai");
		map.put(31, "Bandara|Pesawat,Luas,Penumpang,Tiket,Pilot");
		map.put(32, "Pasar|parkir,Jual Beli,Pedagang,pembeli,Kumuh");
		map.put(33, "Tempat Sampah|Kotor,Bau,Pemulung,Sampah,Tong");
		map.put(34, "Lapangan bola|Tempat duduk,Lapang,Pemain,Gawang,Rumput");
		map.put(35, "Super Market|Ramai,Jual Beli,Eskalator,Basemen,Satpam");
	}	
	
	private void loadPeralatanRumah(){
		// Reached through case 7; stores keys 1 to 30, the count given for category 7.
		map.clear();
		map.put(1, "Televisi|Nonton,Layar,Elektronik,Acara,Program");
		map.put(2, "Radio|Suara,Saluran,Elektronik,FM,Musik");
		map.put(3, "Kursi|Duduk,Kayu,Empuk,Meja,Dapur");
		map.put(4, "Telepon|Suara,Panggilan,Hallo,Nomor,tombol");
		map.put(5, "Handphone|Layar,Tombol,Suara,Video,Pesan");
		map.put(6, "Komputer|Keyboard,Monitor,Mouse,Hardisk,windows");
		map.put(7, "Kulkas|Dingin,Beku,Sayur,Buah,Es");
		map.put(8, "Lantai|Injak,keramik,Putih,alas,Mengkilap");
		map.put(9, "Sendok|Logam,Suap,Makan,Garpu");
		map.put(10, "Kasur|Empuk,Busa,Tidur,Nyaman,Bantal");
		map.put(11, "Cermin|Kaca,Memantul,Bersolek,Pecah,Retak");
		map.put(12, "Jendela|Kaca,Kayu,engsel,Buka,Tutup,Udara");
		map.put(13, "Kipas Angin|Gerah,memutar,Angin,Elektronik,Dingin");
		map.put(14, "Pisau|Logam,Tajam,Memotong,Iris,Belah");
		map.put(15, "Garpu|Tajam,Tusuk,Sendok,Makan,Piring");
		map.put(16, "Piring|Kaca,Makan,Nasi,Pecah,Retak");
		map.put(17, "Gelas|Kaca,Air,Minum,Pecah,Haus");
		map.put(18, "Dispenser|Minum,alat,Panas,Dingin,Galon,Minum");
		map.put(19, "Bohlam|Bulat,Kaca,Cahaya,Listrik,Malam");
		map.put(20, "Lampu|Cahaya,kaca,listrik,malam,gelap");
		map.put(21, "Mesin Cuci|Pakaian,Air,Bilas,Kering,Listrik");
		map.put(22, "Kamar Mandi|Air,Bak,Gayung,Ember,Sabun");
		map.put(23, "Sabun|Harum,Mandi,Busa,Bersih,badan");
		map.put(24, "Sikat Gigi|Bulu,Gosok,Mulut,Odol,panjang");
		map.put(25, "Selimut|Kain,Kasur,Hangat,Bulu,Tebal");
		map.put(26, "Bantal|Empuk,Busa,Kasur,Guling,Kepala");
		map.put(27, "Guling|Empuk,Panjang,Bantal,Kasur,Busa");
		map.put(28, "Meja Makan|Kursi,Makanan,Garupu,Sendok,Nasi");
		map.put(29, "Pintu|Kayu,Engsel,Buka,Tutup,luar");
		map.put(30, "Ember|Wadah,Plastik,Air,Kamar mandi");
	}	
	
	private void loadBuahSayur(){
		// Reached through case 6; stores keys 1 to 20, matching category 6, and spaces after
		// commas stay inside the hints because getRandomQuestion trims only the ends of the whole
		// entry.
		map.clear();
		map.put(1, "Salak|Coklat,Sisik,Duri,Manis,Lonjong");
		map.put(2, "Durian|Bulat, Hijau, Duri,Bau,Manis");
		map.put(3, "Anggur|Ungu, Kecil, Bulat,Merambat,manis");
		map.put(4, "Rambutan|Merah, Bulat, Rambut,Putih,Biji");
		map.put(5, "Kelapa|Hijau,Air,Muda,Es,Batok");
		map.put(6, "Petai|Hijau,Biji,Bau,Manak,Lalap");
		map.put(7, "Mentimun|Panjang, Hijau, Berair,Lonjing,Lalapan");		
		map.put(8, "Cabai rawit|Merah, Kecil, Pedas,hijau,Bumbu");
		map.put(9, "Mie|Panjang, Kriting, Terigu,Bumbu,Kuning");
		map.put(10, "Melinjo|Hijau,lonjong,pahit,buah,emping");
		map.put(11, "Jagung|Kuning,Bulu,Biji,rebus,Tongkol");
		map.put(12, "Manggis|Ungu,Kulit, Putih,Manis,buah");
		map.put(13, "Wortel|Panjang,Umbi, Orange,Sayur,Vitamin");
		map.put(14, "Kentang|Bulat, Umbi, Kripik,Karbohidrat,Biji");
		map.put(15, "Singkong|Panjang,Kripik,Tape,Putih,kukus");
		map.put(16, "Semangka|Bulat,Air,Hijau,Merah,Manis");
		map.put(17, "Bawang|Bau,Bumbu,Siung, Merah,Putih");
		map.put(18, "Cabai|Hijau,Sayur,merah,Bumbu,Pedas");
		map.put(19, "Kubis|Bulat,Daun,Berlapis, Putih,Bau");
		map.put(20, "Kangkung|Hijau,Daun,Tumis,Sayur,tangkai");	
	}

	private void loadMakanan(){
		// Reached through case 4; the 13 keys match the count under category 4.
		map.clear();
		map.put(1, "Sate|daging,tusuk,kecap,arang,bakar");
		map.put(2, "Bakso|daging,Bulat,kenyal,mie,enak,toge");
		map.put(3, "Kupat tahu|bumbu kacang,tahu,kaki lima,kupat,kecap");
		map.put(4, "Jus|Buah, blender,haus,segar, manis");
		map.put(5, "Garam|bumbu,rasa,asin,putih,masak");
		map.put(6, "Telor|Rebus,Pecah,Lonjong,matasapi,goreng");
		map.put(7, "Es Krim|Lembut,Dingin,Kulkas,Manis,Disukai Anak");
		map.put(8, "Donat|Empuk,Terigu,Bolong,Manis,Bundar");
		map.put(9, "Tempe|Kedelai,Permentasi,Goreng,Putih,Murah");
		map.put(10, "Ayam Bakar|Ayam,Arang,Api,Kipas,Kecap");
		map.put(11, "Susu|Air,Manis,Putih,Sapi,sehat");
		map.put(12, "Bandrek|Air,Manis,Jahe,Hangat,Coklat");
		map.put(13, "Tahu|Kuning,Lunak,Kotak,Putih,Goreng");
	}		
	
	private void loadSerbaSerbi(){
		// Reached through case 5; stores keys 1 to 25, the count under category 5, with no gaps so
		// map.get in getRandomQuestion finds every key.
		map.clear();
		map.put(1, "Awan|Putih,langit,Melayang,mendung,asap");
		map.put(2, "Eskalator|Mesin,Naik,Turun,Tangga,Mall");
		map.put(3, "Lift|Mesin,Naik,Turun,ruangan,mall");
		map.put(4, "Kitab|Buku,Lembar,Surat,Ayat,Juzz");
		map.put(5, "Kamera|Photo,Lampu,Kilat,Elektronik,bidikan");
		map.put(6, "Ayunan|Bermain,Duduk,Goyang,menggantung,Taman");
		map.put(7, "Gitar|Senar,Music,Petik,Lagu,Nyanyi");
		map.put(8, "Sapu tangan|Kain,Kecil,Lap,Lipat,Bersih");
		map.put(9, "Pakaian|Baju,Celana,Kemeja,Kaos,Jaket");
		map.put(10, "Jengkol|Bau,Buah,Semur,Sayur,Lalapan");
		map.put(11, "Lalulintas|Kendaraan,Jalan,macet,lampu,Rambu");
		map.put(12, "Jarum|Besi,Tusuk,Kecil,Tajam,Lubang");
		map.put(13, "Polusi|Kotor,Asap,Lingkungan,Maskes,Kebakaran");
		map.put(14, "Kado|Bungkus,Hadiah,Barang,Perayaan,Kejutan");	
		map.put(15, "Kendaraan|Mobil,Motor,Becak,Sepeda,Pesawat");
		map.put(16, "Sembako|Beras,Minyak,Terigu,Gula,Daging");	
		map.put(17, "Kelapa|Santan,Batok,Ketupat,Lidi,Buah");
		map.put(18, "Sawah|Padi,Hama,Petani,Orang-orangan,Tikus");
		map.put(19, "Palu|besi,berat,paku,pukul,gagang");
		map.put(20, "Bulan|Malam,Bulat,Cahaya,Langit,Purnama");
		map.put(21, "Matahari|Cahaya,Panas,Silau,Terbenam,Bintang");
		map.put(22, "Bintang|Cahaya,Malam,berkedip,kecil,langit");
		map.put(23, "Pelangi|Langit,gerimis,warna-warni,indah,lengkung");
		map.put(24, "Pantai|Laut,Pasir,Karang,bermain,Pengunjung");	
		map.put(25, "Kereta api|Panjang,Gerbong,Rel,Asap,Masinis");
	}	

	private void loadProfesi(){
		// Reached through case 3; the 25 keys match category 3, and since each load method clears
		// map, only the last one run decides what getQuestion returns.
		map.clear();
		map.put(1, "Polisi|Lalulintas,Berseragam,Pistol,Tilang,Sirine");
		map.put(2, "Dokter|Rumahsakit,Pasien,Operasi,Konsultasi,Resep");
		map.put(3, "Koki|Dapur,Memasak,Makanan,Goreng,Iris");
		map.put(4, "Dosen|Kampus,Mahasiswa,Kuliah,Nilai,Pembimbing");
		map.put(5, "Mahasiswa|Kampus,Kuliah,Tugas,Iuran,Ujian");
		map.put(6, "Bidan|Konsul,Ibu Hamil,Imunisasi,Persalinan");
		map.put(7, "Satpam|Penjaga,Kantor,Seragam,Keamanan,Pos");
		map.put(8, "Tukang Kayu|Gergaji,Paku,Palu,Kayu,Ampelas");
		map.put(9, "Nelayan|Ikan,Laut,Perahu,Pukat,Berlayar");
		map.put(10, "Petani|Sawah,Menanam,Padi,Cangklul,Sabit");
		map.put(11, "Guru|Buku,Siswa,Mengajar,Tugas,Ulangan");
		map.put(12, "Apoteker|Kimia,Obat,Resep,Racikan,Apotek");
		map.put(13, "Perawat|Pasien,Rumah sakit,Suntik,Periksa,Obat");
		map.put(14, "Supir|Mobil,Tujuan,Ongkos,Antar,Jemput");
		map.put(15, "Programmer|Komputer,Software,Script,Kode,Bahasa pemrograman");
		map.put(16, "Pelukis|Koas,Cat,Kanpas,Warna,Gambar");
		map.put(17, "Penjahit|Gunting,Mesin Jahit,Jarum,Kain,Pakaian");
		map.put(18, "Tukang Cukur|Gunting,Sisir,rambut,duduk,Pijat");
		map.put(19, "Artis|Akting,Film,Terkenal,Cantik,Kaya");
		map.put(20, "Penyanyi|Alat musik,Lagu,Merdu,Goyang,Mic");
		map.put(21, "Tukang Ojek|Motor,Ongkos,penumpang,Antar,Jemput");
		map.put(22, "Pilot|Udara,Pesawat,Penumpang,Terbang,Mendarat");
		map.put(23, "Masinis|Gerbong,Penumpang,Rel,Stasion,Locomotif");
		map.put(24, "Pramusaji|Pesan,Makan,Melayani,Rumah Makan,Pelanggan");
		map.put(25, "Pedagang|Produk,Jual,Beli,Bayar,Harga");
	}		
	
}
