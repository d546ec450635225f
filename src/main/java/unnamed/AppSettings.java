/*
 * Keeps the app's settings and small user data in one PrefStore opened under "mathCourse", and
 * exposes them as typed getters and setters that each touch one key and fall back to a fixed
 * default. Code elsewhere gets the shared object from getInstance(), and the unlock and VIP paths
 * here call back into that same instance, so they read and write the same store as the caller.
 * Some keys get a date, user id or version code from AppUtils added to their name, so the stored
 * value starts over when that part changes. Remark, diary, unlock and install lists are all
 * updated the same way: read the stored list, change it, and write the whole list back. A few
 * fields hold state only in memory and are never written to the store: ad flags, study count,
 * video timestamps and collected file names.
 */
package unnamed;

import cn.jointly.primary.exam.base.AppContext;
import cn.jointly.primary.exam.base.bean.BeiZhuBean;
import cn.jointly.primary.exam.gushi.GuShiDetailBean;
import cn.jointly.primary.exam.riji.RiJiBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * App setting data
 */
public class AppSettings {

    public static final String TAG = "DataHelper";
    /**
     * Stays null until the first getInstance() call creates the shared object.
     */
    public static AppSettings instance = null;
    public String channel;
    public boolean adLoaded;
    /**
     * Opened when the instance is built, so it uses whatever AppContext.context holds at that
     * moment; every persisted accessor below reads or writes through this one store.
     */
    public PrefStore store = new PrefStore(AppContext.context, "mathCourse");
    /**
     * Only markAdShown() changes this in this class, and it only ever sets it to true.
     */
    public boolean adShowing;
    public long adShownTime;
    /**
     * In-memory counter bumped by increaseLearnHours(); it is not stored, so each new instance
     * starts at 0.
     */
    public int studyDuration;
    /**
     * Set to true by setAlreadyVideoNum() and never cleared by this class.
     */
    public boolean adTipReached;
    /**
     * In-memory only; null until addFileNameToList() adds the first name.
     */
    public List<String> fileNames;

    /**
     * Double-checked lazy creation: the outer check skips the lock once the object exists, and the
     * inner check stops two threads that both passed the outer check from each building an
     * instance.
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public void setBoolByKey(String key, boolean value) {
        store.setValue(key, value);
    }

    /**
     * Returns false for a key that was never written; the value stored under the key must be a
     * Boolean for the cast to succeed.
     */
    public boolean isFlagSet(String key) {
        return (boolean) store.getValue(key, false);
    }

    public void setLongByKey(String key, long value) {
        store.setValue(key, value);
    }

    /**
     * The default is passed as 0L so that a missing key yields a Long, which is what the cast
     * expects; an Integer stored under the same key would not cast.
     */
    public long getLongByKey(String key) {
        return (long) store.getValue(key, 0L);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return "YOUR_APP_ID";
    }

    /**
     * Starts at 0 when nothing has been stored yet.
     */
    public int getJifen() {
        return (int) store.getValue("jifen", 0);
    }

    /**
     * Read, add and write back, with no upper bound: a stored 10 plus 5 becomes 15.
     */
    public void addJifen(int add) {
        int jifen = getJifen();
        jifen += add;
        store.setValue("jifen", jifen);
    }

    public void reduceJifen(int reduce) {
        int jifen = getJifen();
        jifen -= reduce;
        // Clamps at zero so the balance never goes negative: 3 minus 5 gives -2, which is stored
        // as 0.
        if (jifen < 0) jifen = 0;
        store.setValue("jifen", jifen);
    }

    public void setUnspecialOrder(String order) {
        store.setValue("UnspecialOrder", order);
    }

    public String getUnspecialOrder() {
        // Returns null until an order string has been stored.
        return (String) store.getValue("UnspecialOrder", null);
    }

    public void setLotteryCode(String code) {
        store.setValue("lotteryCode", code);
    }

    public String getLotteryCode() {
        return (String) store.getValue("lotteryCode", null);
    }

    public void setPrivateProtectEnsured(boolean ensured) {
        store.setValue("privateProtectEnsure", ensured);
    }

    public boolean isPrivateProtectEnsured() {
        return (boolean) store.getValue("privateProtectEnsure", false);
    }

    /**
     * Each hide flag below has its own key and reads false until a setter stores a value.
     */
    public void setAllSelfBannerHidden(boolean hide) {
        store.setValue("allselfbannerhide", hide);
    }

    public boolean isAllSelfBannerHidden() {
        return (boolean) store.getValue("allselfbannerhide", false);
    }

    public void setHuaweiSelfBannerHidden(boolean hide) {
        store.setValue("huaweiselfbannerhide", hide);
    }

    public boolean isHuaweiSelfBannerHidden() {
        return (boolean) store.getValue("huaweiselfbannerhide", false);
    }

    public void setTencentSelfBannerHidden(boolean hide) {
        store.setValue("tencentselfbannerhide", hide);
    }

    public boolean isTencentSelfBannerHidden() {
        return (boolean) store.getValue("tencentselfbannerhide", false);
    }

    public void setGameBannerVisible(boolean visible) {
        store.setValue("gamebannervisable", visible);
    }

    public boolean isGameBannerVisible() {
        return (boolean) store.getValue("gamebannervisable", false);
    }

    /**
     * The interstitial hide flags follow the same pattern: one key per flag, default false.
     */
    public void setSumsungInterstitialHidden(boolean hide) {
        store.setValue("sumsungxiaoshchuhidead", hide);
    }

    public boolean isSumsungInterstitialHidden() {
        return (boolean) store.getValue("sumsungxiaoshchuhidead", false);
    }

    public void setHuaweiInterstitialHidden(boolean hide) {
        store.setValue("huaweixiaoshchuhidead", hide);
    }

    public boolean isHuaweiInterstitialHidden() {
        return (boolean) store.getValue("huaweixiaoshchuhidead", false);
    }

    public void setXiaomiInterstitialHidden(boolean hide) {
        store.setValue("xiaomixiaoshchuhidead", hide);
    }

    public boolean isXiaomiInterstitialHidden() {
        return (boolean) store.getValue("xiaomixiaoshchuhidead", false);
    }

    public void setOppoInterstitialHidden(boolean hide) {
        store.setValue("oppoxiaoshchuhidead", hide);
    }

    public boolean isOppoInterstitialHidden() {
        return (boolean) store.getValue("oppoxiaoshchuhidead", false);
    }

    public void setVivoInterstitialHidden(boolean hide) {
        store.setValue("vivoxiaoshchuhidead", hide);
    }

    public boolean isVivoInterstitialHidden() {
        return (boolean) store.getValue("vivoxiaoshchuhidead", false);
    }

    public void setBaiduInterstitialHidden(boolean hide) {
        store.setValue("baiduxiaoshchuhidead", hide);
    }

    public boolean isBaiduInterstitialHidden() {
        return (boolean) store.getValue("baiduxiaoshchuhidead", false);
    }

    public void setTencentInterstitialHidden(boolean hide) {
        store.setValue("tencentxiaoshchuhidead", hide);
    }

    public boolean isTencentInterstitialHidden() {
        return (boolean) store.getValue("tencentxiaoshchuhidead", false);
    }

    public void setLianXiangInterstitialHidden(boolean hide) {
        store.setValue("lianxiangxiaoshchuhidead", hide);
    }

    /**
     * Reads the same key that setLianXiangInterstitialHidden() writes.
     */
    public boolean isLianXiangHidden() {
        return (boolean) store.getValue("lianxiangxiaoshchuhidead", false);
    }

    public void setAliInterstitialHidden(boolean hide) {
        store.setValue("alixiaoshchuhidead", hide);
    }

    public boolean isAliInterstitialHidden() {
        return (boolean) store.getValue("alixiaoshchuhidead", false);
    }

    public void setAnzhiInterstitialHidden(boolean hide) {
        store.setValue("anzhixiaoshchuhidead", hide);
    }

    public boolean isAnzhiInterstitialHidden() {
        return (boolean) store.getValue("anzhixiaoshchuhidead", false);
    }

    /**
     * Loads the stored VIP map, or starts an empty one, then overwrites the five VIP entries and
     * writes the map back; any other entries in a loaded map are kept.
     */
    public void resetVip(int menuDays) {
        HashMap<String, Object> vipInfoMap = (HashMap<String, Object>) store.getObject("vipInfo");
        if (vipInfoMap == null) {
            vipInfoMap = new HashMap<>();
        }
        vipInfoMap.put("vipEnable", false);
        // The purchase date is a fixed constant passed through AppUtils.formatDate, so the next
        // getVipInfo() counts days from that fixed point.
        vipInfoMap.put("buyDate", AppUtils.formatDate(1623194008410L));
        vipInfoMap.put("menuDays", menuDays);
        // Both day counts start equal to the menu length; getVipInfo() recomputes availableDays on
        // each read.
        vipInfoMap.put("availableDays", menuDays);
        vipInfoMap.put("vipEndDate", "");
        store.setObject("vipInfo", vipInfoMap);
    }

    /**
     * Replaces the five VIP entries in the stored map without touching other entries, and creates
     * the map if it is missing.
     */
    public void saveVipInfo(boolean vipEnable, String buyDate, int menuDays, int availableDays, String vipEndDate) {
        HashMap<String, Object> vipInfoMap = (HashMap<String, Object>) store.getObject("vipInfo");
        if (vipInfoMap == null) {
            vipInfoMap = new HashMap<>();
        }
        LogUtil.log("zkf", "写入缓存==》vipEnable=" + vipEnable + "，buyDate=" + buyDate + " menuDays=" + menuDays + " availableDays=" + availableDays + " vipEndDate=" + vipEndDate);
        vipInfoMap.put("vipEnable", vipEnable);
        vipInfoMap.put("buyDate", buyDate);
        vipInfoMap.put("menuDays", menuDays);
        vipInfoMap.put("availableDays", availableDays);
        vipInfoMap.put("vipEndDate", vipEndDate);

        store.setObject("vipInfo", vipInfoMap);
    }

    /**
     * Recomputes VIP status from buyDate and menuDays on every call and saves the result before
     * returning it, so reading the info also updates it in the store.
     */
    public HashMap<String, Object> getVipInfo() {
        HashMap<String, Object> vipInfoMap = (HashMap<String, Object>) store.getObject("vipInfo");
        if (vipInfoMap != null) {
            String buyDate = (String) vipInfoMap.get("buyDate");
            // The stored map must hold menuDays and buyDate as resetVip() or saveVipInfo() wrote
            // them; a missing menuDays fails when the null is unboxed to int.
            int menuDays = (int) vipInfoMap.get("menuDays");
            int daysBetween = AppUtils.getDaysSince(buyDate);
            // Not clamped. With menuDays 30: after 10 days it gives 20; after 30 days it gives 0;
            // after 40 days it gives -10, and that value is stored.
            int availableDays = menuDays - daysBetween;
            // Still active only while strictly fewer days have passed than were bought. After 29
            // of 30 days the user is still VIP; after 30 days VIP ends.
            if (daysBetween < menuDays) {
                String vipEndDate = AppUtils.addDays(buyDate, menuDays);
                LogUtil.log("zkf", "保存VIP信息:vip为true，buyDate=" + buyDate + " menuDays=" + menuDays + " availableDays=" + availableDays + " vipEndDate=" + vipEndDate);
                saveVipInfo(true, buyDate, menuDays, availableDays, vipEndDate);
            } else {
                LogUtil.log("zkf", "过了有效期:vip为false，buyDate=" + buyDate + " menuDays=" + menuDays + " availableDays=" + availableDays + " vipEndDate=");
                saveVipInfo(false, buyDate, menuDays, availableDays, "");
            }
            // Re-reads the map from the store rather than returning the local map, so the caller
            // sees exactly what saveVipInfo() wrote.
            return (HashMap<String, Object>) store.getObject("vipInfo");
        } else {
            return null;
        }
    }

    public void set3monthFee(int fee) {
        store.setValue("3monthfee", fee);
    }

    /**
     * Each fee getter returns its built-in default (3200, 5900, 9900) until the matching setter
     * stores a value.
     */
    public int get3monthFee() {
        return (int) store.getValue("3monthfee", 3200);
    }

    public void set6monthFee(int fee) {
        store.setValue("6monthfee", fee);
    }

    public int get6monthFee() {
        return (int) store.getValue("6monthfee", 5900);
    }

    public void set12monthFee(int fee) {
        store.setValue("12monthfee", fee);
    }

    public int get12monthFee() {
        return (int) store.getValue("12monthfee", 9900);
    }

    /**
     * Replaces by file name: every stored entry with the bean's file name is removed, then the
     * bean is added at the end and the whole list is saved.
     */
    private void saveBeiZhu(final BeiZhuBean bean, final DataCallback callback) {
        List<BeiZhuBean> listBean = getBeiZhuList();
        // With no stored list yet, the bean becomes a one-item list and there is nothing to
        // compare against.
        if (listBean == null) {
            listBean = new ArrayList<>();
            listBean.add(bean);
            saveBeiZhuList(listBean);
            if (callback != null) callback.onSuccess();
            return;
        }

        Iterator<BeiZhuBean> iterator = listBean.iterator();
        while (iterator.hasNext()) {
            BeiZhuBean beiZhuBean = iterator.next();
            // getFileName() is called on each stored entry, so stored entries must have a non-null
            // file name.
            if (beiZhuBean.getFileName().equals(bean.getFileName())) { //说明这个备注项目已经存在
                iterator.remove();
            }
        }

        listBean.add(bean);
        saveBeiZhuList(listBean);
        if (callback != null) callback.onSuccess();
    }

    /**
     * A null bean is rejected at once on the caller's thread. Otherwise the work is given to
     * BeiZhuSaveTask on a new thread, so this method returns before the save happens.
     */
    public void addBeiZhuAsync(final BeiZhuBean bean, final DataCallback callback) {
        if (bean == null) {
            if (callback != null) callback.onFailure("bean == null");
            return;
        }
        new Thread(new BeiZhuSaveTask(this, bean, callback)).start();
    }

    private void saveBeiZhuList(List<BeiZhuBean> listDataBean) {
        store.setObject("beizhuList", listDataBean);
    }

    /**
     * Sorts the stored list in place with BeiZhuComparator on every read. The bean that
     * saveBeiZhu() adds at the end is therefore back in sorted order the next time the list is
     * read.
     */
    public List<BeiZhuBean> getBeiZhuList() {
        List<BeiZhuBean> listDataBean = (List<BeiZhuBean>) store.getObject("beizhuList");
        if (listDataBean == null) {
            return null;
        } else {
            Collections.sort(listDataBean, new BeiZhuComparator(this));
            return listDataBean;
        }
    }

    /**
     * Same threading as addBeiZhuAsync(): a null bean fails at once, and removal runs in
     * BeiZhuRemoveTask on a new thread.
     */
    public void removeBeiZhuAsync(final BeiZhuBean bean, final DataCallback callback) {
        if (bean == null) {
            if (callback != null) callback.onFailure("bean == null");
            return;
        }
        new Thread(new BeiZhuRemoveTask(this, bean, callback)).start();
    }

    /**
     * Reports failure only when no list has been stored. Otherwise it saves the list and reports
     * success even if no entry matched.
     */
    private void removeBeiZhuInternal(BeiZhuBean bean, DataCallback callback) {
        List<BeiZhuBean> listBean = getBeiZhuList();
        if (listBean == null) {
            if (callback != null) callback.onFailure("listBean == null");
            return;
        }
        Iterator<BeiZhuBean> iterator = listBean.iterator();
        while (iterator.hasNext()) {
            BeiZhuBean beiZhuBean = iterator.next();
            if (beiZhuBean.getFileName().equals(bean.getFileName())) { //说明这个备注项目存在
                iterator.remove();
            }
        }
        saveBeiZhuList(listBean);
        if (callback != null) callback.onSuccess();
    }

    /**
     * Runs the save on the calling thread; this is the direct route to the private saveBeiZhu().
     */
    public static void addBeiZhu(AppSettings dataHelper, final BeiZhuBean bean, DataCallback callback) {
        dataHelper.saveBeiZhu(bean, callback);
    }

    /**
     * Runs the removal on the calling thread through the private removeBeiZhuInternal().
     */
    public static void removeBeiZhu(AppSettings dataHelper, BeiZhuBean bean, DataCallback callback) {
        dataHelper.removeBeiZhuInternal(bean, callback);
    }

    /**
     * Sorts the caller's own list in place before storing it, so the caller sees it reordered; a
     * null list fails in Collections.sort.
     */
    public void saveRijiList(List<RiJiBean> listRijiBean) {
        Collections.sort(listRijiBean, new RiJiComparator(this));
        store.setObject("rijiList", listRijiBean);
    }

    /**
     * Unlike getBeiZhuList(), this does not sort on read; the order is whatever saveRijiList()
     * stored.
     */
    public List<RiJiBean> getRijiList() {
        return (List<RiJiBean>) store.getObject("rijiList");
    }

    /**
     * Replaces by file name, like saveBeiZhu(): entries with the same file name are removed, the
     * new one is added, and saveRijiList() sorts and stores the list. A null bean is ignored.
     */
    public void addRiji(RiJiBean riJiBean) {
        if (riJiBean == null) return;
        List<RiJiBean> listRijiBean = getRijiList();
        if (listRijiBean == null) listRijiBean = new ArrayList<>();
        Iterator<RiJiBean> iterator = listRijiBean.iterator();
        while (iterator.hasNext()) {
            RiJiBean bean = iterator.next();
            // equals is called on the new bean's file name, so that name must be non-null.
            if (riJiBean.getFileName().equals(bean.getFileName())) { //说明这个日记项目已经存在
                iterator.remove();
            }
        }
        listRijiBean.add(riJiBean);
        saveRijiList(listRijiBean);
    }

    public void removeRiji(RiJiBean riJiBean) {
        if (riJiBean == null) return;
        List<RiJiBean> listRijiBean = getRijiList();
        // Returns without writing when the list is missing or empty, so nothing is stored in that
        // case.
        if (listRijiBean == null || listRijiBean.size() == 0) {
            return;
        }
        Iterator<RiJiBean> iterator = listRijiBean.iterator();
        while (iterator.hasNext()) {
            RiJiBean bean = iterator.next();
            if (bean.getFileName().equals(riJiBean.getFileName())) { //说明这个日记项目存在
                iterator.remove();
            }
        }
        saveRijiList(listRijiBean);
    }

    /**
     * Each list below is replaced whole under its own key, and its getter returns null until it is
     * first set.
     */
    public void setGuShiDaoLiList(List<GuShiDetailBean> listGuShiDetailBean) {
        store.setObject("gushidaolis", listGuShiDetailBean);
    }

    public List<GuShiDetailBean> getGuShiDaoLiList() {
        return (List<GuShiDetailBean>) store.getObject("gushidaolis");
    }

    public void setGuShiLiZhiList(List<GuShiDetailBean> listGuShiDetailBean) {
        store.setObject("gushilizhis", listGuShiDetailBean);
    }

    public List<GuShiDetailBean> getGuShiLiZhiList() {
        return (List<GuShiDetailBean>) store.getObject("gushilizhis");
    }

    public void setGuShiXiaoHuaList(List<GuShiDetailBean> listGuShiDetailBean) {
        store.setObject("gushixiaohuas", listGuShiDetailBean);
    }

    public List<GuShiDetailBean> getGuShiXiaoHuaList() {
        return (List<GuShiDetailBean>) store.getObject("gushixiaohuas");
    }

    public void setGuShiGuoXueList(List<GuShiDetailBean> listGuShiDetailBean) {
        store.setObject("gushiguoxues", listGuShiDetailBean);
    }

    public List<GuShiDetailBean> getGuShiGuoXueList() {
        return (List<GuShiDetailBean>) store.getObject("gushiguoxues");
    }

    /**
     * The key is "share" followed by the caller's date string, so each date has its own count,
     * starting at 0.
     */
    public void setShareCount(String date, int shareCount) {
        store.setValue("share" + date, shareCount);
    }

    public int getShareCount(String date) {
        return (int) store.getValue("share" + date, 0);
    }

    /**
     * A sign-in flag for each date, built the same way as the share count key; false when unset.
     */
    public void setQiandao(String date, boolean qiandao) {
        store.setValue("qiandao" + date, qiandao);
    }

    public boolean isQiandao(String date) {
        return (boolean) store.getValue("qiandao" + date, false);
    }

    public void setJinjiTipShown(boolean shown) {
        store.setValue("JinjiTipShowed", shown);
    }

    public boolean isJinjiTipShown() {
        return (boolean) store.getValue("JinjiTipShowed", false);
    }

    public void setIadLevelConfig(String config) {
        store.setValue("iadLevelConfig", config);
    }

    /**
     * All three level-config strings default to "5:5" until set.
     */
    public String getIadLevelConfig() {
        return (String) store.getValue("iadLevelConfig", "5:5");
    }

    public void setSplashLevelConfig(String config) {
        store.setValue("SplashLevelConfig", config);
    }

    public String getSplashLevelConfig() {
        return (String) store.getValue("SplashLevelConfig", "5:5");
    }

    public void setRewardLevelConfig(String config) {
        store.setValue("RewardLevelConfig", config);
    }

    public String getRewardLevelConfig() {
        return (String) store.getValue("RewardLevelConfig", "5:5");
    }

    /**
     * Every eCPM level below defaults to 0 until stored.
     */
    public void setGDTIADEcpmLevel(int gdtiadecpm) {
        store.setValue("GDTIADEcpmLevel", gdtiadecpm);
    }

    public int getGDTIadEcpmLevel() {
        return (int) store.getValue("GDTIADEcpmLevel", 0);
    }

    public void setTouTiaoIadEcpmLevel(int toutiaoiadecpm) {
        store.setValue("TouTiaoIADEcpmLevel", toutiaoiadecpm);
    }

    public int getTouTiaoIadEcpmLevel() {
        return (int) store.getValue("TouTiaoIADEcpmLevel", 0);
    }

    public void setGDTSplashEcpmLevel(int gdtsplashecpm) {
        store.setValue("GDTSplashEcpmLevel", gdtsplashecpm);
    }

    public int getGDTSplashEcpmLevel() {
        return (int) store.getValue("GDTSplashEcpmLevel", 0);
    }

    public void setTouTiaoSplashEcpmLevel(int toutiaosplashecpm) {
        store.setValue("TouTiaoSplashEcpmLevel", toutiaosplashecpm);
    }

    public int getTouTiaoSplashEcpmLevel() {
        return (int) store.getValue("TouTiaoSplashEcpmLevel", 0);
    }

    public void setGDTRewardEcpmLevel(int gdtRewardecpm) {
        store.setValue("GDTRewardEcpmLevel", gdtRewardecpm);
    }

    public int getGDTRewardEcpmLevel() {
        return (int) store.getValue("GDTRewardEcpmLevel", 0);
    }

    public void setTouTiaoRewardEcpmLevel(int touTiaoRewardecpm) {
        store.setValue("TouTiaoRewardEcpmLevel", touTiaoRewardecpm);
    }

    public int getTouTiaoRewardEcpmLevel() {
        return (int) store.getValue("TouTiaoRewardEcpmLevel", 0);
    }

    public void setGDTBannerEcpmLevel(int gdtBannerEcpm) {
        store.setValue("GDTBannerEcpmLevel", gdtBannerEcpm);
    }

    public int getGDTBannerEcpmLevel() {
        return (int) store.getValue("GDTBannerEcpmLevel", 0);
    }

    public void setTouTiaoBannerEcpmLevel(int touTiaoBannerEcpm) {
        store.setValue("TouTiaoBannerEcpmLevel", touTiaoBannerEcpm);
    }

    public int getTouTiaoBannerEcpmLevel() {
        return (int) store.getValue("TouTiaoBannerEcpmLevel", 0);
    }

    public void setBannerEcpmBestPlatform(int bannerEcpmBest) {
        store.setValue("BannerEcpmBestPlatform", bannerEcpmBest);
    }

    /**
     * The best-platform getters return -1 until a platform value has been stored.
     */
    public int getBannerEcpmBestPlatform() {
        return (int) store.getValue("BannerEcpmBestPlatform", -1);
    }

    public void setIadEcpmBestPlatform(int iadEcpmBestPlatform) {
        store.setValue("IADEcpmBestPlatform", iadEcpmBestPlatform);
    }

    public int getIadEcpmBestPlatform() {
        return (int) store.getValue("IADEcpmBestPlatform", -1);
    }

    public void setSplashEcpmBestPlatform(int splashEcpmBestPlatform) {
        store.setValue("SplashEcpmBestPlatform", splashEcpmBestPlatform);
    }

    public int getSplashEcpmBestPlatform() {
        return (int) store.getValue("SplashEcpmBestPlatform", -1);
    }

    public void setRewardEcpmBestPlatform(int rewardEcpmBestPlatform) {
        store.setValue("RewardEcpmBestPlatform", rewardEcpmBestPlatform);
    }

    public int getRewardEcpmBestPlatform() {
        return (int) store.getValue("RewardEcpmBestPlatform", -1);
    }

    public void setSplashGdt(boolean splashGdt) {
        store.setValue("SplashGdt", splashGdt);
    }

    public boolean isSplashGdt() {
        // This flag alone among the ad flags defaults to true.
        return (boolean) store.getValue("SplashGdt", true);
    }

    public void setAdTipIndex(int index) {
        store.setValue("adtipindex", index);
    }

    /**
     * Defaults to 1; setAlreadyVideoNum() compares against it.
     */
    public int getAdTipIndex() {
        return (int) store.getValue("adtipindex", 1);
    }

    /**
     * Compares the count already stored, before the new value is written. With index 1, going from
     * 0 to 1 leaves the flag unchanged; the next call, when 1 is already stored, sets it.
     */
    public void setAlreadyVideoNum(int videoNum) {
        if (this.getAlreadyVideoNum() >= getInstance().getAdTipIndex()) adTipReached = true;
        store.setValue("AlreadyVideoNum", videoNum);
    }

    public int getAlreadyVideoNum() {
        return (int) store.getValue("AlreadyVideoNum", 0);
    }

    public void setDay20ResetAd(boolean isDay20) {
        store.setValue("Day20ResetAd", isDay20);
    }

    public boolean isDay20ResetAd() {
        return (boolean) store.getValue("Day20ResetAd", false);
    }

    public void setHecpmBannerInterval(int interval) {
        store.setValue("hecpmbannerintval", interval);
    }

    public int getHecpmBannerInterval() {
        // The interval defaults are 8, 8, 30, 90, 1, 3 and 1 for the getters below, and apply
        // until a value is stored.
        return (int) store.getValue("hecpmbannerintval", 8);
    }

    public void setHecpmIadInterval(int interval) {
        store.setValue("hecpmiadintval", interval);
    }

    public int getHecpmIadInterval() {
        return (int) store.getValue("hecpmiadintval", 8);
    }

    public void setHecpmRewardInterval(int interval) {
        store.setValue("hecpmrewardintval", interval);
    }

    public int getHecpmRewardInterval() {
        return (int) store.getValue("hecpmrewardintval", 30);
    }

    public void setRewardAdInterval(int min) {
        store.setValue("rewardadinterval", min);
    }

    public int getRewardAdInterval() {
        return (int) store.getValue("rewardadinterval", 90);
    }

    public void setSplashInterAdInterval(int hour) {
        store.setValue("splashinteradinterval", hour);
    }

    public int getSplashInterAdInterval() {
        return (int) store.getValue("splashinteradinterval", 1);
    }

    public void setExitScoreTimeLong(int hour) {
        store.setValue("exitscoretimelong", hour);
    }

    public int getExitScoreTimeLong() {
        return (int) store.getValue("exitscoretimelong", 3);
    }

    public void setAdVipTimeLong(int hour) {
        store.setValue("adviptimelong", hour);
    }

    public int getAdVipTimeLong() {
        return (int) store.getValue("adviptimelong", 1);
    }

    public void setConfigTotalVideoNum(int num) {
        store.setValue("ConfigTotalVideoNum", num);
    }

    /**
     * Defaults to 1 and is the threshold addUnlockedFile() compares the day's unlock count
     * against.
     */
    public int getConfigTotalVideoNum() {
        return (int) store.getValue("ConfigTotalVideoNum", 1);
    }

    public void setAdVipStartTimeStamp(long timeStamp) {
        store.setValue("AdVipStartTimeStamp", timeStamp);
    }

    public long getAdVipStartTimeStamp() {
        // Returns -1 until checkVipCondition() or addUnlockedFile() stores the current time in
        // milliseconds.
        return (long) store.getValue("AdVipStartTimeStamp", -1L);
    }

    public void setXuebiTotal(int total) {
        store.setValue("XuebiTotal", total);
    }

    public int getXuebiTotal() {
        return (int) store.getValue("XuebiTotal", 0);
    }

    public void setEveningState(boolean isEveningState) {
        store.setValue("EveningState", isEveningState);
    }

    public boolean isEveningState() {
        return (boolean) store.getValue("EveningState", false);
    }

    public void setTextActionScaleBig(boolean textActionScaleBig) {
        store.setValue("TextActionScaleBig", textActionScaleBig);
    }

    public boolean isTextActionScaleBig() {
        return (boolean) store.getValue("TextActionScaleBig", false);
    }

    public void setNextMarketScoreDay(String date) {
        store.setValue("NextMarketScoreDay", date);
    }

    public String getNextMarketScoreDay() {
        // When nothing is stored, returns today's date as computed on each call.
        return (String) store.getValue("NextMarketScoreDay", AppUtils.getToday());
    }

    public void setMarketScored(boolean marketScored) {
        // The version code is part of the key, so after the version code changes this flag reads
        // false again until set.
        store.setValue("marketScored" + AppUtils.getVersionCode(AppContext.context), marketScored);
    }

    public boolean isMarketScored() {
        return (boolean) store.getValue("marketScored" + AppUtils.getVersionCode(AppContext.context), false);
    }

    public void setNoAdTipAgain(boolean noAdTipAgain) {
        store.setValue("NoAdTipAgain", noAdTipAgain);
    }

    public boolean isNoAdTipAgain() {
        return (boolean) store.getValue("NoAdTipAgain", false);
    }

    public void setCurDayGameAdVipTip(boolean curDayGameAdVipTip) {
        // A separate key for each day, so the flag reads false again on a new day.
        store.setValue("CurDayGameAdVipTip" + AppUtils.getToday(), curDayGameAdVipTip);
    }

    public boolean isCurDayGameAdVipTip() {
        return (boolean) store.getValue("CurDayGameAdVipTip" + AppUtils.getToday(), false);
    }

    public void setGetAdVipCount(int count) { //获得VIP的次数
        store.setValue("GetAdVipCount", count);
    }

    public int getAdVipCount() { //获得VIP的次数
        // -1 means VIP was never granted; checkVipCondition() and addUnlockedFile() start from 1
        // in that case and otherwise add one.
        return (int) store.getValue("GetAdVipCount", -1); //默认为-1
    }

    public void setCustomVersionFilesDel(String userID, boolean isCustomVersionFilesDel) {
        // One flag for each user id, built from the id's string form.
        store.setValue("CustomVersionFilesDel" + userID, isCustomVersionFilesDel);
    }

    public boolean isCustomVersionFilesDel(String userID) {
        return (boolean) store.getValue("CustomVersionFilesDel" + userID, false);
    }

    /**
     * The key has no date in it, so this count keeps adding up across days unless something else
     * resets it.
     */
    public int getTodayToBeVipCount() {
        return (int) store.getValue("TodayToBeVipCount", 0);
    }

    public void incrementTodayToBeVip() {
        int total = getTodayToBeVipCount();
        store.setValue("TodayToBeVipCount", total + 1);
    }

    public List<String> getInstallPackages() {
        // One list for each day, under today's date followed by a fixed suffix; null until a
        // package is added that day.
        return (List<String>) store.getObject(AppUtils.getToday() + "installPackge");
    }


    /**
     * In-memory timestamps in milliseconds, kept in the order they were added.
     */
    public ArrayList<Long> videoTimes;

    public void addVideoTime(long time) {
        if (videoTimes == null) videoTimes = new ArrayList<>();
        videoTimes.add(time);
    }

    /**
     * Prunes the list in place and returns the same list, not a copy; null if nothing was ever
     * added.
     */
    public ArrayList<Long> getValidVideoTimes() {
        if (videoTimes == null) return null;
        long curTime = System.currentTimeMillis();
        Iterator<Long> iterator = videoTimes.iterator();
        while (iterator.hasNext()) {
            long intervalTime = curTime - iterator.next();
            // The limit is 5 minutes, 300000 ms. An entry 301000 ms old is removed; one exactly
            // 300000 ms old is kept.
            if (intervalTime > 1000 * 60 * 5) { //判断是否超过了5分钟，
                //超过了的就要移除
                iterator.remove();
            }
        }
        return videoTimes;
    }

    public void removeFirstVideoTime() {
        if (videoTimes == null) return;
        if (videoTimes.size() == 0) return;
        // Index 0 is the earliest-added timestamp, because addVideoTime() appends.
        videoTimes.remove(0);
    }

    /**
     * Adds the name only if it is new for the day; a duplicate returns early, skipping the VIP
     * check and the timestamp removal.
     */
    public void addInstallPackage(String packgeName) {
        List<String> result = getInstallPackages();
        if (result == null) result = new ArrayList<>();
        if (result.contains(packgeName)) return;
        result.add(packgeName);
        // Saved before checkVipCondition() runs, because that method reads today's list from the
        // store and must see the new count.
        store.setObject(AppUtils.getToday() + "installPackge", result);

        AppSettings.getInstance().checkVipCondition();
        removeFirstVideoTime();

        // Writes null under yesterday's key, so at most yesterday's list is removed; older days'
        // keys are not touched here.
        store.setObject(AppUtils.getYesterday() + "installPackge", null); //清空昨天的
    }

    /**
     * Grants VIP only when today's list holds exactly 3 packages. Sizes 1, 2 and 4 or more change
     * nothing, so the third distinct install of a day is the trigger.
     */
    public void checkVipCondition() {
        List<String> result = getInstallPackages();
        if (result != null) {
            int size = result.size();
            if (size > 0) {
                if (size == 1) {
                } else if (size == 3) { //累计安装3款应用，达到VIP
                    LogUtil.log("zkf", "达到VIP条件");
                    int countOfVip = AppSettings.getInstance().getAdVipCount();
                    // The start timestamp is set only on the first grant; later grants only add
                    // one to the count.
                    if (countOfVip == -1) {
                        AppSettings.getInstance().setGetAdVipCount(1);
                        AppSettings.getInstance().setAdVipStartTimeStamp(System.currentTimeMillis());
                    } else { //原来的次数累加
                        AppSettings.getInstance().setGetAdVipCount(++countOfVip);
                    }
                    AppUtils.setVipState(true);
                }
            }
        }
    }

    /**
     * Appends without checking for duplicates, under a key that has no date, so the list keeps
     * growing.
     */
    public void addFileNameByPay(String fileName) {
        List<String> fileAvaliByPay = getFileAvaliNameByPay();
        if (fileAvaliByPay == null) {
            fileAvaliByPay = new ArrayList<>();
        }
        fileAvaliByPay.add(fileName);
        store.setObject("FileAvaliNameByPay", fileAvaliByPay);
    }

    public List<String> getFileAvaliNameByPay() {
        return (List<String>) store.getObject("FileAvaliNameByPay");
    }

    /**
     * The list is read and written under a key that includes today's date, so each day starts with
     * an empty list.
     */
    public void addFileNameWithXueBi(String fileName) {
        List<String> fileAvaliNameWithCoin = getFileAvaliNameWithXueBi();
        if (fileAvaliNameWithCoin == null) {
            fileAvaliNameWithCoin = new ArrayList<>();
        }
        fileAvaliNameWithCoin.add(fileName);
        store.setObject("FileAvaliNameWithXueBi" + AppUtils.getToday(), fileAvaliNameWithCoin);
    }

    public List<String> getFileAvaliNameWithXueBi() {
        return (List<String>) store.getObject("FileAvaliNameWithXueBi" + AppUtils.getToday());
    }

    /**
     * Only the in-memory list changes; nothing is written to the store.
     */
    public void addFileNameToList(String fileName) {
        if (fileNames == null) {
            fileNames = new ArrayList<>();
        }
        fileNames.add(fileName);
    }

    /**
     * Returns the live list, or null when nothing has been added.
     */
    public List<String> getFileNames() {
        return fileNames;
    }

    /**
     * Today's unlock list is stored under the bare date string; this and clearDateList() both
     * write null to that same key.
     */
    public void clearTodayFileNames() {
        store.setObject(AppUtils.getToday(), null);
    }

    public List<String> getTodayFileNames() {
        return (List<String>) store.getObject(AppUtils.getToday());
    }

    public void setTodayFileNames(List<String> todayFileNames) {
        store.setObject(AppUtils.getToday(), todayFileNames);
    }

    public void clearDateList() {
        store.setObject(AppUtils.getToday(), null);
    }

    /**
     * 把新增解锁的文件名加入到容器
     *
     * @param fileName
     */
    public void addUnlockedFile(String fileName) {
        // The count is not deduplicated: each call adds the name, even one already in the list, so
        // the list size is the day's unlock count.
        List<String> listTodayFileNames = getTodayFileNames();
        if (listTodayFileNames == null) {
            listTodayFileNames = new ArrayList<>();
        }
        LogUtil.log("zkf", "这次解锁的文件名加入:" + fileName);
        listTodayFileNames.add(fileName);
        // setAlreadyVideoNum() compares the previously stored count against the tip index before
        // it stores this new size.
        AppSettings.getInstance().setAlreadyVideoNum(listTodayFileNames.size());
        LogUtil.log("zkf", "加入后的文件名数量:" + listTodayFileNames.size());
        LogUtil.log("zkf", "已观看的广告数:" + AppSettings.getInstance().getAlreadyVideoNum());

        // With the default total of 1, the first unlock of the day meets the threshold. Every
        // later unlock that day meets it again, because the size only grows, so each one restarts
        // the timestamp and adds to the count.
        if (AppSettings.getInstance().getAlreadyVideoNum() >= AppSettings.getInstance().getConfigTotalVideoNum()) { //watched ad video count reached the configured total
            setAdVipStartTimeStamp(System.currentTimeMillis());
            int dailyVipCount = getAdVipCount();
            if (dailyVipCount == -1) {
                setGetAdVipCount(1);
            } else {
                setGetAdVipCount(++dailyVipCount);
            }
            AppUtils.setVipState(false);
        }

        // The list is stored only after the threshold check, so any read of today's list during
        // the check still sees the old list.
        store.setObject(AppUtils.getToday(), listTodayFileNames);
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    /**
     * Records the moment in milliseconds so that getLastAdShowTime() can report it.
     */
    public void markAdShown() {
        adShowing = true;
        adShownTime = System.currentTimeMillis();
    }

    /**
     * Returns 0 if markAdShown() was never called on this instance.
     */
    public long getLastAdShowTime() {
        LogUtil.log("zkf", "上次广告显示的时间=" + adShownTime);
        return adShownTime;
    }

    public void increaseLearnHours() {
        // Adds one to the in-memory study counter on each call.
        studyDuration++;
    }

    public int getStudyDuration() {
        LogUtil.log("zkf", "当前学习时长=" + studyDuration);
        return studyDuration;
    }

    public void setGlobeLocks(List<String> globeLocks) {
        store.setObject("globelocks", globeLocks);
    }

    /**
     * Fills the list on first use from LockProvider.getLocks(); if that also gives null, null is
     * returned.
     */
    public List<String> getGlobeLocks() {
        if (store.getObject("globelocks") == null) {
            refreshGlobeLocks();
        }
        return (List<String>) store.getObject("globelocks");
    }

    public void refreshGlobeLocks() {
        // Overwrites the stored lock list with LockProvider's current list.
        setGlobeLocks(LockProvider.getLocks());
    }

    public void setAdLoaded(boolean loaded) {
        adLoaded = loaded;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void setNeedAdjustHideAdver(boolean hide) {
        store.setValue("NeedAdjustHideAdver", hide);
    }

    public boolean isNeedAdjustHideAdver() {
        // The stored value wins once set. Until then the default is true for the two channel
        // values checked here and false for every other channel.
        if (AppUtils.getMetaData("UMENG_CHANNEL").equals("sumsung")) { //默认隐藏
            return (boolean) store.getValue("NeedAdjustHideAdver", true);
        } else if (AppUtils.getMetaData("UMENG_CHANNEL").equals("huawei")) { //默认隐藏
            return (boolean) store.getValue("NeedAdjustHideAdver", true);
        } else {
            return (boolean) store.getValue("NeedAdjustHideAdver", false);
        }
    }

}
