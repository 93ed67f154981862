package com.zennovik.tebakkata;

import java.io.Serializable;

/**
 * One game category: its 1-based level and its title. Travels as the "game_category" extra.
 */
public class Category implements Serializable {
    private int level;
    private String name;

    public Category(int level, String name) {
        this.level = level;
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }
}
