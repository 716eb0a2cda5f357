/*
 * Holds one message text and a favorite marker, given either as a String or as an Integer
 * depending on which constructor is used.
 */
package com.evmerio.wifemessages;

public class Msg_Item {
    
    private String Letter_desc;
    private String Letter_fav;
    /**
     * Set only by the Integer constructor, and null after the String constructor.
     */
    private Integer Letter_fav1;

    /**
     * The message argument is stored as Letter_desc and returned by getLetter_desc.
     */
    public Msg_Item(String message, String fav) {
        this.Letter_desc = message;
        this.Letter_fav = fav;

    }

    public Msg_Item(String message, Integer fav) {
        this.Letter_desc = message;
        this.Letter_fav1 = fav;

    }


    public String getLetter_desc() {
        return Letter_desc;
    }

    public Integer getLetter_fav1() {
        return Letter_fav1;
    }


}
