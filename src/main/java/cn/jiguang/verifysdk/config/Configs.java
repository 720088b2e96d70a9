/*
 * Turns a JSON configuration string into per-carrier channel lists for the number-verify and
 * one-tap login paths. It also reads prelogin expiry times, a wifi flag and per-path report
 * switches, and then picks which channel to use. parse fills the raw cm/cu/ct lists and marks
 * channels that ChannelStore remembers as failed. It then copies the entries the network layer
 * supports into private local lists and sorts those by level, highest first; that order must hold
 * before any pick. pickChannel takes the highest-level group of non-failed local entries and draws
 * one at random by its than weight. markChannelFailed flags an entry in memory and in
 * ChannelStore, so later parses start with it failed.
 */
package cn.jiguang.verifysdk.config;

import android.text.TextUtils;

import cn.jiguang.verifysdk.network.NetworkState;
import cn.jiguang.verifysdk.store.ChannelStore;
import cn.jiguang.verifysdk.util.Logger;
import cn.jiguang.verifysdk.test.TestReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * 运营商通道配置信息
 */
public class Configs {

    /**
     * Orders by level descending, so a level 2 entry comes before a level 1 entry and index 0
     * holds the highest priority; collectAvailable and selectTopPriority read the first level
     * group on that basis.
     */
    private static Comparator<ChannelInfo> priorityComparator = new Comparator<ChannelInfo>() {  //逆序
        @Override
        public int compare(ChannelInfo o1, ChannelInfo o2) {
            return o2.level - o1.level;
        }
    };

    /**
     * 运营商通道配置信息：校验默认config
     */
    public VerifyConfig verifyInfo;


    /**
     * 运营商通道配置信息：登录config
     */
    public LoginConfig loginInfo;


    /**
     * 每条路径上报开关
     */
    public ReportConfig reportInfo;

    /**
     * 移动预取号的过期时间
     */
    public long cmPreloginExpireTime = 10 * 60 * 1000;

    /**
     * 联通预取号的过期时间
     */
    public long cuPreloginExpireTime = 10 * 60 * 1000;

    /**
     * 电信预取号的过期时间
     */
    public long ctPreloginExpireTime = 10 * 60 * 1000;


    /**
     * 是否优化wifi和流量共同开启
     */
    public int changeWifiFlag;


    /**
     * Creates all three sub-configs up front so parse and the query methods can write and read
     * them without null checks; lists start empty and report flags start at 1.
     */
    public Configs() {
        verifyInfo = new VerifyConfig();
        loginInfo = new LoginConfig();
        reportInfo = new ReportConfig();
    }


    /**
     * 解析configs：
     * { "numVerify":
     * {
     * "cm":[{"channel":"CM","appId":"message1","secret":"secret1","level":1,"than":1}],
     * "cu":[{"channel":"CU","appId":"","secret":"","level":1,"than":3},{"channel":"CU1","appId":"","secret":"","level":2,"than":1}],
     * "ct":[{"channel":"CT","appId":"","secret":"","level":1,"than":1}],
     * "autoChannel":0
     * },
     * "signOnce":
     * {
     * "cm":[{"channel":"CM","appId":"","secret":"","level":1,"than":1}],
     * "cu":[{"channel":"CU","appId":"","secret":"","level":1,"than":1}],
     * "ct":[{"channel":"CT","appId":"","secret":"","level":1,"than":3},{"channel":"CT1","appId":"","secret":"","level":2,"than":1}],
     * "autoChannel":1
     * },
     * "changeWifiFlag":2,
     * "preloginExp": {
     * "cm":60000,
     * "ct":60000,
     * "cu":60000
     * }
     * }
     */
    public static Configs parse(String jsonStr) throws JSONException {

        // Only the length is logged, so appIds and secrets in the payload are not written out; a
        // null string logs as 0.
        Logger.debug("Configs", "jsonStr length:" + (jsonStr == null ? 0 : jsonStr.length()));

        // An unparsable string throws JSONException to the caller here. No partial Configs is returned.
        JSONObject jsonParams = new JSONObject(jsonStr);

        // Starts from defaults: a section missing from the JSON keeps empty lists, expiry values
        // of 600000 and report flags of 1, while changeWifiFlag falls back to 1 rather than the
        // field's 0.
        Configs configs = new Configs();

        //校验路径token通道
        JSONObject verifyJson = jsonParams.optJSONObject("numVerify");
        // The order of steps matters: raw lists are parsed first, filterConfigs then builds the
        // local lists from supported channels, and sortAll orders only those local lists, which is
        // what later picks read.
        if (verifyJson != null && configs.verifyInfo != null) {

            // Channel names stored as failed earlier; parsed entries with one of these names start
            // with failed set.
            String[] signedChannels = ChannelStore.getFailedVerifyChannels(new String[0]);

            parseChannels("cm", verifyJson, configs.verifyInfo.cmConfigs, signedChannels);
            parseChannels("cu", verifyJson, configs.verifyInfo.cuConfigs, signedChannels);
            parseChannels("ct", verifyJson, configs.verifyInfo.ctConfigs, signedChannels);
            // Channels not reported by NetworkState are left out of the local lists, so they can
            // never be picked or marked.
            configs.verifyInfo.filterConfigs(NetworkState.getSupportedChannels());
            configs.verifyInfo.sortAll();
            // A missing autoChannel reads as 0.
            configs.verifyInfo.autoChannel = verifyJson.optInt("autoChannel");
        }

        //获取登录路径通道
        JSONObject loginJson = jsonParams.optJSONObject("signOnce");
        if (loginJson != null && configs.loginInfo != null) {

            // Login keeps its own failed-channel store, separate from the verify one, so a channel
            // can be failed for one path and usable for the other.
            String[] signedChannels = ChannelStore.getFailedLoginChannels(new String[0]);

            parseChannels("cm", loginJson, configs.loginInfo.cmConfigs, signedChannels);
            parseChannels("cu", loginJson, configs.loginInfo.cuConfigs, signedChannels);
            parseChannels("ct", loginJson, configs.loginInfo.ctConfigs, signedChannels);
            configs.loginInfo.filterConfigs(NetworkState.getSupportedChannels());
            configs.loginInfo.sortAll();
            configs.loginInfo.autoChannel = loginJson.optInt("autoChannel");

        }

        //获取是否优化wifi和流量共同开启
        configs.changeWifiFlag = jsonParams.optInt("changeWifiFlag", 1);

        //预取号的过期时间
        JSONObject preloginJson = jsonParams.optJSONObject("preloginExp");
        // Each carrier's expiry is replaced only by a positive value; a missing key reads as 0
        // and, like a negative one, keeps the default. Example: {"cm":60000,"ct":0} sets cm to
        // 60000 and leaves ct and cu at 600000.
        if (preloginJson != null) {
            long cmExpire = preloginJson.optLong("cm");
            long ctExpire = preloginJson.optLong("ct");
            long cuExpire = preloginJson.optLong("cu");
            if (cmExpire > 0) {
                configs.cmPreloginExpireTime = cmExpire;
            }
            if (ctExpire > 0) {
                configs.ctPreloginExpireTime = ctExpire;
            }
            if (cuExpire > 0) {
                configs.cuPreloginExpireTime = cuExpire;
            }
        }


        //获取每条路径上报开关
        JSONObject reportJson = jsonParams.optJSONObject("report");
        // Inside a present report object, a missing key reads as 0 rather than the ReportConfig
        // default of 1, which turns that report type off where the flag is compared with 1.
        if (reportJson != null && configs.reportInfo != null) {
            configs.reportInfo.configInfo = reportJson.optInt("configInfo");
            configs.reportInfo.verifyFlag = reportJson.optInt("verifyInfo");
            configs.reportInfo.loginFlag = reportJson.optInt("loginInfo");
            configs.reportInfo.preloginFlag = reportJson.optInt("preloginInfo");
            configs.reportInfo.networkInfo = reportJson.optInt("networkInfo");
        }

        // Secrets are masked in this output by ChannelInfo.toString.
        Logger.debug("Configs", "configs:" + configs.toString());

        return configs;
    }

    /**
     * 解析通道信息
     *
     * @param ispName 运营商简称
     * @param infos   解析后写入到list
     */
    private static void parseChannels(String ispName, JSONObject jsonParams, List<ChannelInfo> infos, String[] signedChannels) {

        // An absent or non-array key leaves the target list as it was.
        JSONArray output = jsonParams.optJSONArray(ispName);
        if (output == null) {
            return;
        }

        for (int i = 0; i < output.length(); i++) {
            // Array elements that are not objects are skipped without logging.
            JSONObject indexJson = output.optJSONObject(i);
            if (indexJson == null) {
                continue;
            }
            // With a null fallback, optString gives null only for a missing key; a JSON null comes
            // back as the text "null", which the check below rejects for channel and appId.
            String channel = indexJson.optString("channel", null);
            String appId = indexJson.optString("appId", null);
            String secret = indexJson.optString("secret", null);
            int level = indexJson.optInt("level", 0);
            int than = indexJson.optInt("than", 0);

            // An entry is kept only with a present, non-blank channel and appId that are not the
            // text "null"; secret only has to be present, so an empty secret passes. Skipped
            // entries are logged with the secret masked.
            if (channel == null || appId == null || secret == null
                    || "null".equals(channel) || "null".equals(appId)
                    || "".equals(channel.trim()) || "".equals(appId.trim())) {

                Logger.debug("Configs", "indexJson:" + i);
                Logger.debug("Configs", "channel:" + channel);
                Logger.debug("Configs", "appId:" + appId);
                Logger.debug("Configs", "secret:" + (secret == null ? null : "***"));
                Logger.debug("Configs", "level:" + level);
                Logger.debug("Configs", "than:" + than);

                continue;
            }

            ChannelInfo info = new ChannelInfo();
            info.channel = channel;
            info.appId = appId;
            info.secret = secret;
            info.level = level;
            info.than = than;

            // A case-sensitive name match with any stored failed channel marks the entry failed;
            // duplicate entries in the array are each added and each marked.
            for (String str : signedChannels) {
                if (info.channel.equals(str)) {
                    info.failed = true;
                }
            }

            infos.add(info);
        }
    }

    /**
     * Returns the first entry whose channel equals the name exactly; a null or empty name, or no
     * match, gives null.
     */
    private static ChannelInfo findChannel(String channel, List<ChannelInfo> infos) {
        if (TextUtils.isEmpty(channel)) return null;
        for (int i = 0; i < infos.size(); i++) {
            ChannelInfo iter = infos.get(i);
            if (channel.equals(iter.channel)) {
                return iter;
            }
        }

        return null;
    }

    /**
     * 根据"轮询机制"算法，随机获取一个appId，
     * 如果"级别相同的所有渠道都失败了就取失败的"
     * 将"优先级相同的"都放到list中，按照比例从中取一个
     *
     * @param infoList 通道配置
     * @param allow    级别相同的所有渠道都失败了是否允许取失败的渠道标识
     * @return 配置，可能返回null
     */
    private static ChannelInfo pickChannel(List<ChannelInfo> infoList, boolean allow) {
        // A one-entry list returns that entry even when it is marked failed, and without touching
        // the stored failures; an empty list gives null.
        int count = infoList.size();
        if (1 == count) {
            return infoList.get(0);
        }
        if (count <= 1) return null;

        // Relies on infoList being sorted by level descending, as sortAll leaves the local lists.
        ArrayList<ChannelInfo> list = collectAvailable(infoList);

        // When every entry has failed and allow is set, the failure marks are cleared and the top
        // level group is used again; without allow the result is null.
        if (list.size() == 0 && allow) {
            list = selectTopPriority(infoList);
        }

        if (list.size() == 0) {
            return null;
        } else if (list.size() == 1) {
            return list.get(0);
        } else {
            // filterChannels gives every entry in the local lists a positive than, so in this
            // branch each entry adds to total; non-positive weights would add nothing.
            int total = 0;

            for (ChannelInfo infoTm : list) {
                Logger.debug("Configs", "infoTmp:" + infoTm);
                if (infoTm.than > 0) {
                    total = total + infoTm.than;
                }
            }

            // randomN is uniform in 1..total and each entry owns a run of values as long as its
            // weight. Example: weights 3 and 1 give total 4; randomN 1 to 3 returns the first
            // entry and 4 the second, a 3:1 ratio.
            int randomN = new Random().nextInt(total) + 1;
            Logger.debug("Configs", "randomN:" + randomN);
            TestReporter.report(5012, "供应商比例规制的随机数", randomN);

            int initTm = 0;
            for (ChannelInfo infoTm : list) {
                if (infoTm.than > 0) {
                    initTm = initTm + infoTm.than;
                }
                if (randomN <= initTm) {
                    return infoTm;
                }
            }
        }

        // Reached only if no running sum reaches randomN; the first entry of the group is
        // returned.
        return list.get(0);
    }

    /**
     * Keeps only entries whose channel is in backup, in raw order, and leaves each kept entry with
     * a positive weight. If none had a positive than, all get 1 and are drawn evenly; otherwise
     * entries with than 0 or less are dropped. Example: weights 0 and 0 become 1 and 1, while
     * weights 2 and 0 keep only the first. The kept objects are the same ones held in raw, so
     * setting than to 1 also shows in the raw lists.
     */
    private static List<ChannelInfo> filterChannels(Set<String> backup, List<ChannelInfo> raw) {
        List<ChannelInfo> ret = new ArrayList<>();

        //1，先选出set中有的通道
        List<ChannelInfo> backupBeg = new ArrayList<>();
        int sumWeight = 0;
        for (ChannelInfo info : raw) {
            if (backup.contains(info.channel)) {
                backupBeg.add(info);
                if (info.than > 0) sumWeight += info.than;
            }
        }

        //2，然后按权重保留通道
        Iterator<ChannelInfo> it = backupBeg.iterator();
        if (sumWeight == 0) {
            // 没有权重，则均设为相同的权重
            while (it.hasNext()) {
                ChannelInfo info = it.next();
                info.than = 1;
            }
            ret.addAll(backupBeg);
        } else {
            // 只保留权重大于0的通道
            while (it.hasNext()) {
                ChannelInfo info = it.next();
                if (info.than > 0) ret.add(info);
            }
        }

        return ret;
    }

    private static void sortByPriority(List<ChannelInfo> list) {
        // Collections.sort is stable, so entries with equal level keep their order from the JSON
        // array.
        Collections.sort(list, priorityComparator);
    }

    /**
     * Clears the failed channels held by ChannelStore and the failed flag on every entry of this
     * list. It then returns the leading run of entries that share the first entry's level. Because
     * it changes state, pickChannel calls it only when no non-failed entry is left and allow is
     * set.
     */
    private static ArrayList<ChannelInfo> selectTopPriority(List<ChannelInfo> infoList) {
        ChannelStore.clearFailedChannels();

        int count = infoList.size();
        for (int i = 0; i < count; i++) {
            infoList.get(i).failed = false;
        }

        //级别相同的所有渠道都失败了就取失败的
        ArrayList<ChannelInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ChannelInfo info = infoList.get(i);
            if (list.size() == 0 || list.get(0).level == info.level) {
                list.add(info);
            } else {
                break;
            }
        }
        return list;
    }

    /**
     * Skips failed entries and gathers non-failed ones at the level of the first non-failed entry,
     * stopping at the first non-failed entry of another level. Example: levels 2 failed, 2, 1 give
     * only the middle entry; levels 2 failed, 1, 1 give both level 1 entries.
     */
    private static ArrayList<ChannelInfo> collectAvailable(List<ChannelInfo> infoList) {
        int count = infoList.size();
        //将"优先级相同的"都放到list中，按照比例从中取一个
        ArrayList<ChannelInfo> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ChannelInfo info = infoList.get(i);
            if (!info.failed) {
                if (list.size() == 0 || list.get(0).level == info.level) {
                    list.add(info);
                } else {
                    break;
                }
            }
        }
        return list;
    }

    /**
     * 是否所有通道的配置都无效
     *
     * @return true 全部无效
     */
    private static boolean allChannelsInvalid(List<ChannelInfo> infos) {

        // An entry counts as valid only with both a non-empty appId and a non-empty secret; an
        // empty list counts as all invalid.
        for (ChannelInfo info : infos) {
            if (!TextUtils.isEmpty(info.appId) && !TextUtils.isEmpty(info.secret)) {
                return false;
            }
        }

        return true;

    }


    /**
     * 是否有任意config
     */
    public boolean hasValidConfig(String type) {

        // Counts the entries left after filtering to supported channels, not their contents; a
        // type other than the two keys gives false.
        boolean flag = false;

        if ("verify_info".equals(type)) {
            if (verifyInfo.cuConfigsLocal.size() > 0
                    || verifyInfo.cmConfigsLocal.size() > 0
                    || verifyInfo.ctConfigsLocal.size() > 0) {
                flag = true;
            }
        } else if ("logintoken_info".equals(type)) {
            if (loginInfo.cuConfigsLocal.size() > 0
                    || loginInfo.cmConfigsLocal.size() > 0
                    || loginInfo.ctConfigsLocal.size() > 0) {
                flag = true;
            }
        }

        return flag;


    }

    /**
     * 是否是全部无效的配置,true无效，
     *
     * @param type 获取的配置
     */
    public boolean isAllInvalid(String type) {

        // Unlike hasValidConfig, this checks the appId and secret contents; a null sub-config or
        // an unknown type is reported as all invalid.
        if ("verify_info".equals(type)) {

            if (verifyInfo == null) {
                return true;
            }

            boolean allInValid = verifyInfo.allInvalid();

            Logger.debug("Configs", "verify config is :" + verifyInfo + " allInValid :" + allInValid);

            return allInValid;
        } else if ("logintoken_info".equals(type)) {

            if (loginInfo == null) {
                return true;
            }

            boolean allInValid = loginInfo.allInvalid();

            Logger.debug("Configs", "login config is :" + loginInfo + "  allInValid :" + allInValid);

            return allInValid;

        }

        return true;

    }


    @Override
    public String toString() {
        return "Configs{" +
                "verifyInfo=" + verifyInfo +
                ", loginInfo=" + loginInfo +
                ", reportInfo=" + reportInfo +
                ", cmPreloginExpireTime=" + cmPreloginExpireTime +
                ", cuPreloginExpireTime=" + cuPreloginExpireTime +
                ", ctPreloginExpireTime=" + ctPreloginExpireTime +
                ", changeWifiFlag=" + changeWifiFlag +
                '}';
    }


    /**
     * 上报信息配置
     */
    public class ReportConfig {

        public int verifyFlag = 1;
        public int loginFlag = 1;
        public int preloginFlag = 1;
        public int configInfo = 1;
        public int networkInfo = 1;

    }


    /**
     * 校验config配置
     */
    public class VerifyConfig {

        /**
         * Raw lists hold every accepted entry from the JSON; the private local lists below hold
         * the supported, sorted subset that picking and marking use.
         */
        public List<ChannelInfo> cmConfigs = new ArrayList<>(1);
        public List<ChannelInfo> cuConfigs = new ArrayList<>(2);
        public List<ChannelInfo> ctConfigs = new ArrayList<>(1);

        /**
         * Replaced by filterConfigs; until it runs these stay empty, so picks return null.
         */
        private List<ChannelInfo> cmConfigsLocal = new ArrayList<>(1);
        private List<ChannelInfo> cuConfigsLocal = new ArrayList<>(2);
        private List<ChannelInfo> ctConfigsLocal = new ArrayList<>(1);

        /**
         * Copied by filterConfigs from a local entry named exactly "CM"; null when there is none.
         */
        public String cmAppId;
        public String cmSecret;

        /**
         * Copied by filterConfigs from a local entry named exactly "CT2"; null when there is none.
         */
        public String ct2AppId;
        public String ct2Secret;

        public int autoChannel;

        public ChannelInfo getCuInfo(boolean allow) {
            // Draws only from the cu local list; may return null.
            ChannelInfo info = pickChannel(cuConfigsLocal, allow);//选appId
            Logger.debug("Configs", "getInfoCuV:" + info);
            return info;
        }

        /**
         * Searches cu, then ct, then cm, and flags the first exact name match. The name is also
         * stored in ChannelStore, so the next parse marks it failed again. Unknown or empty names
         * change nothing.
         */
        public void markChannelFailed(String channel) {
            ChannelInfo info = findChannel(channel, cuConfigsLocal);
            if (info == null) {
                info = findChannel(channel, ctConfigsLocal);
            }
            if (info == null) {
                info = findChannel(channel, cmConfigsLocal);
            }

            if (info != null) {
                info.failed = true;
                ChannelStore.addFailedVerifyChannel(info.channel);
            }
        }

        /**
         * Replaces the local lists instead of appending, so a second call re-filters from the raw
         * lists; it does not sort, so sortAll must follow. With several CM or CT2 entries, the
         * last one's credentials win.
         */
        public void filterConfigs(Set<String> backup) {
            this.cmConfigsLocal = filterChannels(backup, cmConfigs);
            this.cuConfigsLocal = filterChannels(backup, cuConfigs);
            this.ctConfigsLocal = filterChannels(backup, ctConfigs);

            for (ChannelInfo it : this.cmConfigsLocal) {
                if ("CM".equals(it.channel)) {
                    cmAppId = it.appId;
                    cmSecret = it.secret;
                }
            }

            for (ChannelInfo it : this.ctConfigsLocal) {
                if ("CT2".equals(it.channel)) {
                    ct2AppId = it.appId;
                    ct2Secret = it.secret;
                }
            }
        }

        /**
         * True only when none of the three local lists has an entry with both appId and secret.
         */
        public boolean allInvalid() {
            boolean cmFlag = allChannelsInvalid(cmConfigsLocal);
            boolean cuFlag = allChannelsInvalid(cuConfigsLocal);
            boolean ctFlag = allChannelsInvalid(ctConfigsLocal);
            return cmFlag && cuFlag && ctFlag;
        }

        /**
         * Must run after filterConfigs, since it sorts the local lists that filterConfigs creates.
         */
        public void sortAll() {
            sortByPriority(cmConfigsLocal);
            sortByPriority(cuConfigsLocal);
            sortByPriority(ctConfigsLocal);
        }

        @Override
        public String toString() {
            return "VerifyInfo{" +
                    "cmConfigs=" + Arrays.toString(cmConfigs.toArray()) +
                    ", cuConfigs=" + Arrays.toString(cuConfigs.toArray()) +
                    ", ctConfigs=" + Arrays.toString(ctConfigs.toArray()) +
                    ", cmConfigsLocal=" + Arrays.toString(cmConfigsLocal.toArray()) +
                    ", cuConfigsLocal=" + Arrays.toString(cuConfigsLocal.toArray()) +
                    ", ctConfigsLocal=" + Arrays.toString(ctConfigsLocal.toArray()) +
                    ", autoChannel=" + autoChannel +
                    '}';
        }
    }


    /**
     * 登录token的config配置
     */
    public static class LoginConfig {
        public List<ChannelInfo> cmConfigs = new ArrayList<>(1);
        public List<ChannelInfo> cuConfigs = new ArrayList<>(2);
        public List<ChannelInfo> ctConfigs = new ArrayList<>(2);

        /**
         * Built from the raw lists by filterConfigs and sorted by sortAll; empty until then.
         */
        private List<ChannelInfo> cmConfigsLocal = new ArrayList<>(1);
        private List<ChannelInfo> cuConfigsLocal = new ArrayList<>(2);
        private List<ChannelInfo> ctConfigsLocal = new ArrayList<>(2);

        /**
         * Copied by filterConfigs from a local entry named exactly "CM"; null when there is none.
         */
        public String cmAppId;
        public String cmSecret;

        public int autoChannel;

        /**
         * A null channel means drawing by level and weight through pickChannel. A given name is
         * matched case-insensitively regardless of failed, and gives null if absent.
         */
        private ChannelInfo findInList(String channel, boolean allow, List<ChannelInfo> list) {

            if (channel == null) {
                return pickChannel(list, allow);
            }
            for (ChannelInfo info : list) {
                if (channel.equalsIgnoreCase(info.channel)) {
                    return info;
                }
            }
            return null;

        }

        public ChannelInfo getCuInfo(String channel, boolean allow) {
            ChannelInfo infoCuL = findInList(channel, allow, cuConfigsLocal);//选appId
            Logger.debug("Configs", "getInfoCuL:" + infoCuL);
            return infoCuL;
        }

        public ChannelInfo getCtInfo(String channel, boolean allow) {
            ChannelInfo infoCtL = findInList(channel, allow, ctConfigsLocal);//选appId
            Logger.debug("Configs", "getInfoCtL:" + infoCtL);
            return infoCtL;
        }

        /**
         * Searches the same cu, ct, cm order as the verify version, but records the name as a
         * failed login channel.
         */
        public void markChannelFailed(String channel) {
            ChannelInfo info = findChannel(channel, cuConfigsLocal);
            if (info == null) {
                //联通没找到，找电信
                info = findChannel(channel, ctConfigsLocal);
            }
            if (info == null) {
                //电信也没找到
                info = findChannel(channel, cmConfigsLocal);
            }
            if (info != null) {
                info.failed = true;
                ChannelStore.addFailedLoginChannel(info.channel);
            }
        }

        /**
         * Works like the verify version except that only the CM credentials are copied out;
         * sortAll must still follow.
         */
        public void filterConfigs(Set<String> backup) {
            this.cmConfigsLocal = filterChannels(backup, cmConfigs);
            this.cuConfigsLocal = filterChannels(backup, cuConfigs);
            this.ctConfigsLocal = filterChannels(backup, ctConfigs);

            for (ChannelInfo it : this.cmConfigsLocal) {
                if ("CM".equals(it.channel)) {
                    cmAppId = it.appId;
                    cmSecret = it.secret;
                }
            }

        }

        /**
         * True only when none of the three local lists has an entry with both appId and secret.
         */
        public boolean allInvalid() {

            boolean cmFlag = allChannelsInvalid(cmConfigsLocal);
            boolean cuFlag = allChannelsInvalid(cuConfigsLocal);
            boolean ctFlag = allChannelsInvalid(ctConfigsLocal);

            return cmFlag && cuFlag && ctFlag;

        }

        public void sortAll() {
            sortByPriority(cmConfigsLocal);
            sortByPriority(cuConfigsLocal);
            sortByPriority(ctConfigsLocal);
        }

        @Override
        public String toString() {
            return "LoginInfo{" +
                    "cmConfigs=" + Arrays.toString(cmConfigs.toArray()) +
                    ", cuConfigs=" + Arrays.toString(cuConfigs.toArray()) +
                    ", ctConfigs=" + Arrays.toString(ctConfigs.toArray()) +
                    ", cmConfigsLocal=" + Arrays.toString(cmConfigsLocal.toArray()) +
                    ", cuConfigsLocal=" + Arrays.toString(cuConfigsLocal.toArray()) +
                    ", ctConfigsLocal=" + Arrays.toString(ctConfigsLocal.toArray()) +
                    ", autoChannel=" + autoChannel +
                    '}';
        }
    }


    /**
     * 通道的具体配置
     */
    public static class ChannelInfo {

        public static String TYPE_VERIFY = "type_verify";

        public static String TYPE_LOGIN = "type_login";

        /**
         * 渠道名字，如CM
         */
        public String channel;

        /**
         * appId
         */
        public String appId;


        /**
         * 渠道密钥
         */
        public String secret;


        /**
         * 通道的优先级
         */
        public int level;

        /**
         * 权重比值
         */
        public int than;

        /**
         * 一组通道中轮询后失败的通道
         */
        public boolean failed = false;


        @Override
        public String toString() {
            // The secret prints as *** when set and null otherwise, so these strings can go to the
            // debug log.
            return "Info{" +
                    "channel='" + channel + '\'' +
                    ", appid='" + appId + '\'' +
                    ", secret='" + (secret == null ? null : "***") + '\'' +
                    ", level=" + level +
                    ", than=" + than +
                    ", isFail=" + failed +
                    '}';
        }
    }


}
