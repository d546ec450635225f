/*
 * Starts single app screens under Robolectric and checks what a user sees and where each screen
 * leads: the VIP plan and payment screens, the story and lesson lists, the CountdownDialog that
 * asks before opening something, opening a document in another app, the VIP detail dialog, and the
 * diary's back confirmation. The helpers find views by their visible text through
 * AppStartTest.withText, fill in list rows, advance the main looper in whole seconds, and read the
 * next intent that the shadow activity recorded. A confirmation is given either by clicking the
 * dialog's yes button or by letting its countdown run out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AppStartTest.withText;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import cn.jointly.primary.exam.about.VipDetailActivity;
import cn.jointly.primary.exam.gushi.activity.GuShiListActivity;
import cn.jointly.primary.exam.gushi.activity.GuShiMainActivity;
import cn.jointly.primary.exam.officedoc.WpsDocActivity;
import cn.jointly.primary.exam.pagelist.AoShuXueListActivity;
import cn.jointly.primary.exam.riji.activity.DiaryActivity;
import cn.jointly.primary.exam.xuexi.XueXiTianDiActivity;
import cn.jointly.primary.exam.zhifu.ShouFeiActivity;
import cn.jointly.primary.exam.zhifu.ShouFeiMainActivity;

public class ScreensTest extends AppTestBase {

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Taps the row of that text in the screen's list.
     */
    static void tapRow(Activity activity, String text) {
        // This assumes the list is the only child of the content frame, or at least its first;
        // wrapping it in another layout makes the cast fail.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Filling in the items makes the ListView create its rows without a real layout pass, so
        // withText can find the row.
        shadowOf(list).populateItems();
        withText(list, text).performClick();
    }

    static void seconds(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

    static CountdownDialog countdown() {
        // The cast only works when the latest dialog shown is a CountdownDialog.
        return (CountdownDialog) ShadowDialog.getLatestDialog();
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started. Robolectric takes each intent off its queue when
        // it is read, so a second call will not see the same intent again.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void vipPlanNeedsAChoiceThenOpensPaymentWithoutGranting() {
        ShouFeiMainActivity activity = start(ShouFeiMainActivity.class);
        View pay = withText(activity.getWindow().getDecorView(), "立即开通");
        pay.performClick();
        // With no plan chosen, paying only shows a toast and the screen stays open.
        assertEquals("亲，还没选好呢！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        withText(activity.getWindow().getDecorView(), "6个月VIP").performClick();
        pay.performClick();
        ShadowActivity.IntentForResult payment = shadowOf(activity).getNextStartedActivityForResult();
        // Choosing the 6-month plan starts payment for a result with request code 9001 and vipType
        // 2, and finishes the plan screen.
        assertEquals(9001, payment.requestCode);
        assertEquals(2, payment.intent.getIntExtra("vipType", 0));
        assertTrue(activity.isFinishing());
        Robolectric.buildActivity(ShouFeiActivity.class, payment.intent).setup();
        // Starting the payment screen alone stores no VIP info and sets no VipState flag.
        assertNull(AppSettings.getInstance().getVipInfo());
        assertFalse(AppSettings.getInstance().isFlagSet("VipState"));
    }

    @Test
    public void storyKindOpensItsList() {
        GuShiMainActivity activity = start(GuShiMainActivity.class);
        tapRow(activity, "小故事大道理");
        Intent list = shadowOf(activity).getNextStartedActivity();
        // The story kind travels as the "gushitype" extra, and the list screen takes its title
        // from it.
        assertEquals(1, list.getIntExtra("gushitype", 0));
        assertEquals("小故事大道理", Robolectric.buildActivity(GuShiListActivity.class, list).setup().get().getTitle());
    }

    @Test
    public void lessonAsksThenReachesTheItemListener() {
        AoShuXueListActivity activity = start(AoShuXueListActivity.class);
        tapRow(activity, "植树问题");
        CountdownDialog dialog = countdown();
        assertTrue(dialog.isShowing());
        assertEquals("即将打开《植树问题》", dialog.messageView.getText().toString());
        // The yes button passes the item to the list's listener, which toasts the row text, and
        // closes the dialog.
        dialog.yesButton.performClick();
        assertEquals("植树问题", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        tapRow(activity, "行程问题");
        // Left alone, the countdown gives the same result after its six seconds.
        seconds(6);
        assertEquals("行程问题", ShadowToast.getTextOfLatestToast());

        tapRow(activity, "鸡兔同笼");
        // The close image dismisses the dialog without acting, so after the timeout the latest
        // toast still belongs to the previous row.
        countdown().closeImage.performClick();
        seconds(6);
        assertFalse(countdown().isShowing());
        assertEquals("行程问题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void learningWorldAsksThenOpensTheLessons() {
        XueXiTianDiActivity activity = start(XueXiTianDiActivity.class);
        withText(activity.getWindow().getDecorView(), "奥数学习").performClick();
        // Nothing starts until the dialog is confirmed.
        assertNull(nextStarted(activity));
        countdown().yesButton.performClick();
        assertEquals(AoShuXueListActivity.class.getName(), nextStarted(activity));

        withText(activity.getWindow().getDecorView(), "奥数学习").performClick();
        seconds(6);
        assertEquals(AoShuXueListActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void countdownTicksEachSecondAndTimesOutOnce() {
        XueXiTianDiActivity activity = start(XueXiTianDiActivity.class);
        withText(activity.getWindow().getDecorView(), "奥数学习").performClick();
        CountdownDialog dialog = countdown();
        assertEquals("提示", dialog.titleView.getText().toString());
        assertEquals("即将进入奥数学习", dialog.messageView.getText().toString());
        assertEquals(View.GONE, dialog.noButton.getVisibility());
        // The label shows the seconds left, once a second: "好的! 5s" after the first second, down
        // to "好的! 0s" after the sixth.
        for (int left = 5; left >= 0; left--) {
            seconds(1);
            assertEquals("好的! " + left + "s", dialog.yesButton.getText().toString());
        }
        // After the timeout the dialog no longer holds a handler.
        assertNull(CountdownDialog.getHandler(dialog));
        assertTrue(nextStarted(activity) != null);
        // Five more seconds start nothing and leave the label at 0s, so the timeout acts only
        // once.
        seconds(5);
        assertNull(nextStarted(activity));
        assertEquals("好的! 0s", dialog.yesButton.getText().toString());

        CountdownDialog labelled = new CountdownDialog(activity, 0);
        // Setting a label on the no button makes it show that text; the listener may be null.
        labelled.setNoButton("不了", null);
        labelled.show();
        assertEquals("不了", labelled.noButton.getText().toString());
    }

    @Test
    public void documentOpensInAnotherAppAfterTheNotice() {
        String path = new File("/sdcard/lesson.doc").getPath();
        Intent intent = new Intent().putExtra("path", path);
        WpsDocActivity activity = Robolectric.buildActivity(WpsDocActivity.class, intent).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only the notice's positive button leads to the viewing intent.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent carries the document as a file Uri built from the "path" extra.
        assertEquals(Uri.fromFile(new File(path)), view.getData());
    }

    @Test
    public void vipDetailShowsTheStoredVip() {
        start(VipDetailActivity.class);
        // With no VIP stored, the detail dialog says there is no VIP info.
        assertTrue(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message))
                .getText().toString().contains("暂无VIP信息"));

        AppSettings.getInstance().saveVipInfo(true, AppUtils.getToday(), 30, 30, "");
        start(VipDetailActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String shown = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message has to contain the active state, the 30 days left, and the date that
        // AppUtils.addDays gives for today plus 30.
        assertTrue(shown, shown.contains("已开通") && shown.contains("剩余天数：30")
                && shown.contains(AppUtils.addDays(AppUtils.getToday(), 30)));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void diaryBackAsksBeforeClosing() {
        DiaryActivity activity = start(DiaryActivity.class);
        activity.onBackPressed();
        // The negative button keeps the diary open, and the positive button below finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
