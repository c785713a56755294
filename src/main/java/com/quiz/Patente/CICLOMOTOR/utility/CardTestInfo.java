/*
 * Holds the state of one test card: a number, a rating value, an open flag and a score. Three
 * constructors fill different subsets of these fields, and getters and setters change them later.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public class CardTestInfo {
    private int Tnum;
    private float Tratingbar;
    /**
     * Stays false unless the boolean constructor or setTopen sets it.
     */
    private boolean Topen = false;
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Only this constructor sets the score at creation.
     */
    public CardTestInfo(int num, float Rating,int score) {
        this.Tnum = num;
        this.Tratingbar = Rating;
        this.score=score;
    }
    /**
     * Score keeps its default of 0 with this constructor, as with the boolean one.
     */
    public CardTestInfo(int num, float Rating) {
        this.Tnum = num;
        this.Tratingbar = Rating;

    }

    public CardTestInfo(int num, float Rating, boolean Open) {
        this.Tnum = num;
        this.Tratingbar = Rating;
        this.Topen = Open;
    }
    public int getTnum() {
        return Tnum;
    }

    public void setTnum(int num) {
        this.Tnum = num;
    }

    public float getTratingbar() {
        return Tratingbar;
    }

    public void setTratingbar(float Rating) {
        this.Tratingbar = Rating;
    }

    public boolean isTopen() {
        return Topen;
    }

    public void setTopen(boolean mOpen) {
        this.Topen = mOpen;
    }
}
