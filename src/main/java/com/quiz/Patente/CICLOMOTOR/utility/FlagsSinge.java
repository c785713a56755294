/*
 * Holds one sign entry: a description, a card id, a numeric id and a category number. The card id
 * has two pairs of accessors, so getSigneId and getCardId read the same field, and setSigne and
 * setCardId write it.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public class FlagsSinge {

    private String description;
    private String CardId;
    private int _ID;
    private int Categorie;

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public int getCategorie() {
        return Categorie;
    }

    public void setCategorie(int categorie) {
        Categorie = categorie;
    }

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    /**
     * The only constructor that sets _ID and Categorie. The other constructors leave both at 0.
     */
    public FlagsSinge(int id, String cardId, String description, int categorie) {
        this.description = description;
        this.CardId = cardId;
        this.Categorie = categorie;
        this._ID = id;
    }

    public FlagsSinge(String description) {
        this.description = description;
    }

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public FlagsSinge() {

    }

    public FlagsSinge(String description, String cardId) {
        this.description = description;
        this.CardId = cardId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Writes CardId, so it does the same as setCardId.
     */
    public void setSigne(String signe) {
        this.CardId = signe;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns CardId, the same value as getCardId.
     */
    public String getSigneId() {
        return CardId;
    }
}
