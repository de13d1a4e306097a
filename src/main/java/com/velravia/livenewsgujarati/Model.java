/*
 * Plain holder for one database child: the database stub's Gson mapping fills each field from the
 * JSON key of the same name, using the no-argument constructor, and only getters are exposed.
 */
package com.velravia.livenewsgujarati;

/**
 * One child of the "NetworkID" database node: ad ids, and per language the comma-separated
 * playlist titles and ids.
 */
public class Model {
    private String gsdkID;
    private String gbID;
    private String gfsID;
    private String fbID;
    private String ffsID;
    private String gujID;
    private String gujTitle;
    /**
     * Comma-separated ids paired by position with hinTitle: in AppTest "Morning,Evening" and
     * "PL1,PL2" become rows Morning/PL1 and Evening/PL2.
     */
    private String hinID;
    private String hinTitle;
    private String engID;
    private String engTitle;
    /**
     * Text, not a boolean: AppTest expects the Google banner for "true" but the Facebook one for
     * "TRUE".
     */
    private String isGAds;

    public Model() {
    }

    public String getGsdkID() {
        return gsdkID;
    }

    public String getGbID() {
        return gbID;
    }

    public String getGfsID() {
        return gfsID;
    }

    public String getFbID() {
        return fbID;
    }

    public String getFfsID() {
        return ffsID;
    }

    public String getGujID() {
        return gujID;
    }

    public String getGujTitle() {
        return gujTitle;
    }

    public String getHinID() {
        return hinID;
    }

    public String getHinTitle() {
        return hinTitle;
    }

    public String getEngID() {
        return engID;
    }

    public String getEngTitle() {
        return engTitle;
    }

    public String getIsGAds() {
        return isGAds;
    }
}
