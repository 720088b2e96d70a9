/*
 * Holds one response as plain state: an int code, message and status text, and a nested DataBean
 * of channel, player, advert, logo and password settings. Nothing here is computed or checked.
 * Each getter returns exactly what its setter last stored. Primitive fields read as 0, 0.0 or
 * false and object fields read as null until set. The outer class reaches the channel settings
 * only through its data field, so a caller must check getData for null before reading any of them.
 */
package com.obtetix.mindcherish.bean.bean2.live;

public class LiveTorlevoGetBean {

    /**
     * Primitive int, so a never-set code reads as 0 and cannot be told apart from a real 0.
     */
    private int code;
    /**
     * Null until setData runs; every channel setting below is reached only through this reference.
     */
    private DataBean data;
    private String message;
    /**
     * Kept apart from code; nothing here ties the two together or checks that they agree.
     */
    private String status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Flat holder of channel settings. Field names are written in camelCase, unlike the snake_case
     * names in LiveTorlevoInfoBean, so renaming a field changes the key it pairs with under
     * name-based binding.
     */
    public static class DataBean {

        /**
         * Primitive boolean, so it reads false when never set. Its getter uses the boolean
         * is-prefix, unlike the String-valued isLowLatency and isOnlyAudio further down.
         */
        private boolean autoPlay;
        private String publisher;
        private String logoImage;
        private String name;
        private String coverHref;
        private String advertFlvUrl;
        /**
         * m3u8Url1, m3u8Url2, m3u8Url3 and m3u8Url are four independent fields. No getter falls
         * back from one to another, so an unset slot returns null even when a sibling is filled.
         */
        private String m3u8Url1;
        private String playerColor;
        /**
         * Stored as given. It is separate from passwdEncrypted and passwdRestrict, and nothing
         * here derives one of these from another or compares them.
         */
        private String channelPasswd;
        private String description;
        private String scene;
        private String channelId;
        /**
         * advertDuration, advertHeight and advertWidth are ints that read 0 when unset, so a 0
         * looks the same whether it was sent or never set.
         */
        private int advertDuration;
        private String waitHref;
        /**
         * Free text with no allowed set of values; whatever string is stored comes back unchanged.
         */
        private String logoPosition;
        private int advertHeight;
        private String coverImage;
        private String categoryName;
        private String logoHref;
        /**
         * A float with no range check, so any stored value, including negatives or values above 1,
         * is returned as is.
         */
        private float logoOpacity;
        /**
         * A long, not an int. A millisecond count measured from the Unix epoch is far above int's
         * limit of 2,147,483,647, which a millisecond counter passes after about 24.8 days.
         */
        private long currentTimeMillis;
        private String m3u8Url2;
        private String m3u8Url3;
        /**
         * cutoffImage and cutoffHref, like the wait and cover pairs, are separate strings; setting
         * the image never sets the link.
         */
        private String cutoffImage;
        private String warmUpFlv;
        private String advertType;
        private String cutoffHref;
        /**
         * Held as a String rather than a boolean, so its accessors are getIsLowLatency and
         * setIsLowLatency, with property name isLowLatency. Callers compare the text themselves
         * because nothing here parses it.
         */
        private String isLowLatency;
        private String waitImage;
        /**
         * A primitive flag that reads false when unset. It is independent of whether channelPasswd
         * holds any text.
         */
        private boolean passwdRestrict;
        /**
         * Text-valued like isLowLatency, so a check such as "is audio only" needs a string
         * comparison in the caller.
         */
        private String isOnlyAudio;
        private String advertImage;
        private String advertHref;
        private String channelLogoImage;
        private String categoryId;
        private int advertWidth;
        /**
         * Independent of the m3u8 fields and of advertFlvUrl; setting one never updates another.
         */
        private String url;
        private String m3u8Url;
        private String userId;
        private String passwdEncrypted;
        /**
         * Both advertFlvVid and advertFlvUrl are kept, and nothing here decides which one applies
         * when both are set.
         */
        private String advertFlvVid;
        private String stream;

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoverHref() {
            return coverHref;
        }

        public void setCoverHref(String coverHref) {
            this.coverHref = coverHref;
        }

        public String getAdvertFlvUrl() {
            return advertFlvUrl;
        }

        public void setAdvertFlvUrl(String advertFlvUrl) {
            this.advertFlvUrl = advertFlvUrl;
        }

        public String getM3u8Url1() {
            return m3u8Url1;
        }

        public void setM3u8Url1(String m3u8Url1) {
            this.m3u8Url1 = m3u8Url1;
        }

        public String getPlayerColor() {
            return playerColor;
        }

        public void setPlayerColor(String playerColor) {
            this.playerColor = playerColor;
        }

        public String getChannelPasswd() {
            return channelPasswd;
        }

        public void setChannelPasswd(String channelPasswd) {
            this.channelPasswd = channelPasswd;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public int getAdvertDuration() {
            return advertDuration;
        }

        public void setAdvertDuration(int advertDuration) {
            this.advertDuration = advertDuration;
        }

        public String getWaitHref() {
            return waitHref;
        }

        public void setWaitHref(String waitHref) {
            this.waitHref = waitHref;
        }

        public String getLogoPosition() {
            return logoPosition;
        }

        public void setLogoPosition(String logoPosition) {
            this.logoPosition = logoPosition;
        }

        public int getAdvertHeight() {
            return advertHeight;
        }

        public void setAdvertHeight(int advertHeight) {
            this.advertHeight = advertHeight;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getLogoHref() {
            return logoHref;
        }

        public void setLogoHref(String logoHref) {
            this.logoHref = logoHref;
        }

        public float getLogoOpacity() {
            return logoOpacity;
        }

        public void setLogoOpacity(float logoOpacity) {
            this.logoOpacity = logoOpacity;
        }

        public long getCurrentTimeMillis() {
            return currentTimeMillis;
        }

        public void setCurrentTimeMillis(long currentTimeMillis) {
            this.currentTimeMillis = currentTimeMillis;
        }

        public String getM3u8Url2() {
            return m3u8Url2;
        }

        public void setM3u8Url2(String m3u8Url2) {
            this.m3u8Url2 = m3u8Url2;
        }

        public String getM3u8Url3() {
            return m3u8Url3;
        }

        public void setM3u8Url3(String m3u8Url3) {
            this.m3u8Url3 = m3u8Url3;
        }

        public String getCutoffImage() {
            return cutoffImage;
        }

        public void setCutoffImage(String cutoffImage) {
            this.cutoffImage = cutoffImage;
        }

        public String getWarmUpFlv() {
            return warmUpFlv;
        }

        public void setWarmUpFlv(String warmUpFlv) {
            this.warmUpFlv = warmUpFlv;
        }

        public String getAdvertType() {
            return advertType;
        }

        public void setAdvertType(String advertType) {
            this.advertType = advertType;
        }

        public String getCutoffHref() {
            return cutoffHref;
        }

        public void setCutoffHref(String cutoffHref) {
            this.cutoffHref = cutoffHref;
        }

        /**
         * Returns the stored text, which may be null; it is not converted to a boolean.
         */
        public String getIsLowLatency() {
            return isLowLatency;
        }

        public void setIsLowLatency(String isLowLatency) {
            this.isLowLatency = isLowLatency;
        }

        public String getWaitImage() {
            return waitImage;
        }

        public void setWaitImage(String waitImage) {
            this.waitImage = waitImage;
        }

        public boolean isPasswdRestrict() {
            return passwdRestrict;
        }

        public void setPasswdRestrict(boolean passwdRestrict) {
            this.passwdRestrict = passwdRestrict;
        }

        /**
         * Same as getIsLowLatency: returns raw text or null, never a boolean.
         */
        public String getIsOnlyAudio() {
            return isOnlyAudio;
        }

        public void setIsOnlyAudio(String isOnlyAudio) {
            this.isOnlyAudio = isOnlyAudio;
        }

        public String getAdvertImage() {
            return advertImage;
        }

        public void setAdvertImage(String advertImage) {
            this.advertImage = advertImage;
        }

        public String getAdvertHref() {
            return advertHref;
        }

        public void setAdvertHref(String advertHref) {
            this.advertHref = advertHref;
        }

        public String getChannelLogoImage() {
            return channelLogoImage;
        }

        public void setChannelLogoImage(String channelLogoImage) {
            this.channelLogoImage = channelLogoImage;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getAdvertWidth() {
            return advertWidth;
        }

        public void setAdvertWidth(int advertWidth) {
            this.advertWidth = advertWidth;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getM3u8Url() {
            return m3u8Url;
        }

        public void setM3u8Url(String m3u8Url) {
            this.m3u8Url = m3u8Url;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPasswdEncrypted() {
            return passwdEncrypted;
        }

        public void setPasswdEncrypted(String passwdEncrypted) {
            this.passwdEncrypted = passwdEncrypted;
        }

        public String getAdvertFlvVid() {
            return advertFlvVid;
        }

        public void setAdvertFlvVid(String advertFlvVid) {
            this.advertFlvVid = advertFlvVid;
        }

        /**
         * Returns the last stored value or null; nothing composes it from url or the m3u8 fields.
         */
        public String getStream() {
            return stream;
        }

        public void setStream(String stream) {
            this.stream = stream;
        }
    }
}
