/*
 * Holds one category record: id, name, image string, a count, and a table name. The constructors
 * set the first four fields. TABLENAME is filled only through its setter.
 */
package com.quiz.Patente.CICLOMOTOR.utility;

public class Categorie {
    private int ID;
    private String Name;
    private String Image;
    /**
     * No constructor sets this, so it stays null until setTABLENAME is called.
     */
    private String TABLENAME;
    private int Number;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    /**
     * The only constructor that sets Number.
     */
    public Categorie(int ID, String Name, String img,int number) {
        this.ID = ID;
        this.Name = Name;
        this.Image = img;
        this.Number = number;
    }

    /**
     * Leaves Number at 0 and TABLENAME at null.
     */
    public Categorie(int ID, String Name, String img) {
        this.ID = ID;
        this.Name = Name;
        this.Image = img;
    }

    public String getTABLENAME() {
        return TABLENAME;
    }

    public void setTABLENAME(String TABLENAME) {
        this.TABLENAME = TABLENAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}
