/*
 * Mutable record of one ad candidate: its url, price, bid, rank, ratio, count, level, code and
 * message, plus a JSONArray of tracks and a loaded flag. The constructor always sets loaded to
 * false, so a new item counts as not loaded until setLoaded(true) is called.
 */
package ads.callback;

import org.json.JSONArray;

/**
 * item
 *
 */
public class AdItem {
    private String url;
    private int price;
    private int bid;
    private boolean loaded = false;
    private int rank;
    private double ratio;
    /**
     * Held by reference, so getTracks returns the same JSONArray and any edit made through it
     * changes this item's tracks.
     */
    private JSONArray tracks;
    private int count;
    private int level;
    private String code;
    private String message;

    /**
     * The argument order differs from the field order: rank comes third and bid ninth, so
     * positional calls must follow this signature exactly.
     */
    public AdItem(String url, int price, int rank, JSONArray tracks, int count, double ratio, int level, String code, int bid, String message) {
        this.url = url;
        this.price = price;
        this.rank = rank;
        this.tracks = tracks;
        this.count = count;
        this.ratio = ratio;
        this.level = level;
        this.code = code;
        this.bid = bid;
        this.message = message;
        this.loaded = false;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public double getRatio() {
        return ratio;
    }

    public void setTracks(JSONArray tracks) {
        this.tracks = tracks;
    }

    public int getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public String getMessage() {
        return message;
    }

    public JSONArray getTracks() {
        return tracks;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
