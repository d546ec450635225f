/*
 * Checks that AppSettings persists its data: a test writes through one instance, drops the
 * singleton, and reads through a fresh getInstance, so each value must survive in the backing
 * store. Covers points, VIP dates, note and diary lists, the installed-package and unlocked-file
 * counts toward ad VIP, the lock list, and keys suffixed by date or number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.jointly.primary.exam.base.bean.BeiZhuBean;
import cn.jointly.primary.exam.riji.RiJiBean;

public class AppSettingsTest extends AppTestBase {

    /**
     * Set when the test object is built, so after reopened() this field still points to the old
     * instance; that is why later steps call getInstance again.
     */
    AppSettings settings = AppSettings.getInstance();

    /**
     * What a restart reads back from the store.
     */
    static AppSettings reopened() {
        // Clearing the static field makes getInstance build a new object from stored data.
        AppSettings.instance = null;
        return AppSettings.getInstance();
    }

    static BeiZhuBean note(String fileName) {
        BeiZhuBean bean = new BeiZhuBean();
        bean.setFileName(fileName);
        return bean;
    }

    static RiJiBean diary(String fileName) {
        RiJiBean bean = new RiJiBean();
        bean.setFileName(fileName);
        return bean;
    }

    static class Waiter implements DataCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String failure;

        public void onSuccess() {
            done.countDown();
        }

        public void onFailure(String msg) {
            failure = msg;
            done.countDown();
        }

        Waiter await() throws InterruptedException {
            // Fails instead of hanging if neither callback fires within five seconds.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            return this;
        }
    }

    static List<String> noteNames(List<BeiZhuBean> beans) {
        List<String> names = new ArrayList<>();
        for (BeiZhuBean bean : beans) names.add(bean.getFileName());
        return names;
    }

    @Test
    public void pointsPersistAndClampAtZero() {
        settings.addJifen(5);
        assertEquals(5, reopened().getJifen());
        // Taking 8 from 5 would give -3; the stored value is expected to be 0.
        AppSettings.getInstance().reduceJifen(8);
        assertEquals(0, reopened().getJifen());
    }

    @Test
    public void vipInfoIsRecomputedOnRead() {
        // Bought ten days ago for 30 days: 30 - 10 leaves 20 available days, ending 20 days from
        // today. The VIP reads as enabled even though false was saved.
        String buyDate = AppUtils.addDays(AppUtils.getToday(), -10);
        settings.saveVipInfo(false, buyDate, 30, 0, "");
        HashMap<String, Object> vipInfo = reopened().getVipInfo();
        assertEquals(true, vipInfo.get("vipEnable"));
        assertEquals(20, vipInfo.get("availableDays"));
        assertEquals(AppUtils.addDays(AppUtils.getToday(), 20), vipInfo.get("vipEndDate"));

        // A fixed past buy date whose 30 days have long run out: the VIP reads as disabled, with
        // an empty end date and negative days left, even though true was saved.
        settings.saveVipInfo(true, "2021-06-09", 30, 30, "2021-07-09");
        vipInfo = settings.getVipInfo();
        assertEquals(false, vipInfo.get("vipEnable"));
        assertEquals("", vipInfo.get("vipEndDate"));
        assertTrue((Integer) vipInfo.get("availableDays") < 0);
    }

    @Test
    public void notesKeepOneEntryPerFileSorted() throws InterruptedException {
        Waiter waiter = new Waiter();
        // Removing from a note list that was never stored fails with this message.
        settings.removeBeiZhuAsync(note("a"), waiter);
        assertEquals("listBean == null", waiter.await().failure);
        // "b" is added twice; the stored list keeps one entry per file name and is sorted, giving
        // a, b.
        for (String name : new String[]{"b", "a", "b"}) {
            settings.addBeiZhuAsync(note(name), waiter = new Waiter());
            assertNull(waiter.await().failure);
        }
        assertEquals(Arrays.asList("a", "b"), noteNames(reopened().getBeiZhuList()));

        AppSettings.getInstance().removeBeiZhuAsync(note("a"), waiter = new Waiter());
        waiter.await();
        assertEquals(Arrays.asList("b"), noteNames(AppSettings.getInstance().getBeiZhuList()));

        AppSettings.getInstance().addBeiZhuAsync(null, waiter = new Waiter());
        assertEquals("bean == null", waiter.await().failure);
    }

    @Test
    public void diaryKeepsOneEntryPerFileSorted() {
        // Same rule as notes, but synchronous: duplicates collapse and the list comes back sorted.
        settings.addRiji(diary("b"));
        settings.addRiji(diary("a"));
        settings.addRiji(diary("b"));
        List<RiJiBean> list = reopened().getRijiList();
        assertEquals(2, list.size());
        assertEquals("a", list.get(0).getFileName());
        AppSettings.getInstance().removeRiji(diary("a"));
        list = AppSettings.getInstance().getRijiList();
        assertEquals(1, list.size());
        assertEquals("b", list.get(0).getFileName());
    }

    @Test
    public void thirdDistinctPackageOfTheDayGrantsAdVip() {
        // p2 is repeated, so only two distinct packages count, and the ad VIP count stays at -1.
        settings.addInstallPackage("p1");
        settings.addInstallPackage("p2");
        settings.addInstallPackage("p2");
        assertEquals(-1, settings.getAdVipCount());
        assertFalse(settings.isFlagSet("VipState"));
        // The third distinct package of the day sets the count to 1, stamps the start time and
        // sets VipState. A fourth does not raise the count, but it is still listed.
        settings.addInstallPackage("p3");
        assertEquals(1, settings.getAdVipCount());
        assertTrue(settings.getAdVipStartTimeStamp() > 0);
        assertTrue(settings.isFlagSet("VipState"));
        settings.addInstallPackage("p4");
        assertEquals(1, settings.getAdVipCount());
        assertEquals(Arrays.asList("p1", "p2", "p3", "p4"), settings.getInstallPackages());
    }

    @Test
    public void unlockingTheConfiguredVideoTotalRecordsTheAdVipStart() {
        // With a configured total of 2, the first unlock leaves the start stamp at -1. The second
        // reaches the total: it records count 1 and a start time, and clears the VipState set
        // beforehand.
        settings.setConfigTotalVideoNum(2);
        settings.addUnlockedFile("f1");
        assertEquals(1, settings.getAlreadyVideoNum());
        assertEquals(-1L, settings.getAdVipStartTimeStamp());
        settings.setBoolByKey("VipState", true);
        settings.addUnlockedFile("f2");
        assertEquals(1, settings.getAdVipCount());
        assertTrue(settings.getAdVipStartTimeStamp() > 0);
        assertFalse(settings.isFlagSet("VipState"));
        assertEquals(Arrays.asList("f1", "f2"), reopened().getTodayFileNames());
        AppSettings.getInstance().clearDateList();
        assertNull(AppSettings.getInstance().getTodayFileNames());
    }

    @Test
    public void globeLocksFillFromTheShippedListOnlyWhenEmpty() {
        // Reading an empty lock list fills it from the shipped asset; once set, the stored list
        // comes back as it is.
        assertEquals(LockProvider.getLocks(), settings.getGlobeLocks());
        assertFalse(settings.getGlobeLocks().isEmpty());
        settings.setGlobeLocks(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), settings.getGlobeLocks());
    }

    @Test
    public void dateAndVersionKeys() {
        settings.setCurDayGameAdVipTip(true);
        settings.setMarketScored(true);
        assertTrue(settings.isCurDayGameAdVipTip());
        // The day's tip flag is stored under its name plus today's date, and the market-score flag
        // under its name with 1 appended.
        assertTrue((Boolean) settings.store.getValue("CurDayGameAdVipTip" + AppUtils.getToday(), false));
        assertTrue((Boolean) settings.store.getValue("marketScored1", false));
        assertEquals(AppUtils.getToday(), settings.getNextMarketScoreDay());
    }

    @Test
    public void hideAdverDefaultsByChannel() {
        // Off under the default channel. Switching the channel turns the default on, and an
        // explicit false then wins.
        assertFalse(settings.isNeedAdjustHideAdver());
        AppStartTest.setChannel("huawei");
        assertTrue(settings.isNeedAdjustHideAdver());
        settings.setNeedAdjustHideAdver(false);
        assertFalse(settings.isNeedAdjustHideAdver());
    }
}
