/*
 * Holds one entry with type, title, content and flag strings and a nested VideoBean that carries
 * an integer price and id.
 */
package com.welvirex.travelTest.been;

public class ShenlunAnasycSelfInfo {
    private String type;
    private String title;
    private String content;
    private ShenlunAnasycSelfInfo.VideoBean video;
    private String flag;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ShenlunAnasycSelfInfo.VideoBean getVideo() {
        return video;
    }

    public String getFlag() {
        return flag;
    }

    /**
     * Price and id are ints, so a missing value reads as 0, not null.
     */
    public static class VideoBean {
        private int price;
        private int id;

        public int getPrice() {
            return price;
        }

        public int getId() {
            return id;
        }
    }
}
