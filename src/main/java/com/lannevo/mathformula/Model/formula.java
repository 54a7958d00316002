package com.lannevo.mathformula.Model;

/**
 * One favourite row: the formula's name and the page URL stored for it. is_fav is not read from
 * the database, so it stays 0.
 */
public class formula {

    private String formula;
    private String url;
    private int is_fav;

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_fav() {
        return is_fav;
    }
}
