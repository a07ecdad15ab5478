/*
 * Holds an ad size as a type string plus an int width and height. Constructors without dimensions
 * leave both at 0, so a size built only from its type reports 0 by 0 until the setters run.
 */
package ads.callback;

/**
 * 广告大小信息
 */

public class AdSize {
    private String type;
    private int width = 0;
    private int height = 0;

    public AdSize() {
    }

    public AdSize(String type) {
        this.type = type;
    }

    public AdSize(String type, int width, int height) {
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public String getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }

    public void setType(String type) {
        this.type = type;
    }
}
