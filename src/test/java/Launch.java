/*
 * Launches one activity under Robolectric and dumps its screen to standard output. start
 * optionally brings up the stub service, builds and sets up the chosen activity, waits for any
 * loading worker, and then prints the window and the last dialog if it is still showing. print
 * walks the view tree depth-first, skipping views that are not visible.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorralix.android.transcommusdk.TestSupport;
import com.lorralix.android.transcommusdk.TransCommuActivity;

import ma.wanam.smartnetwork.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: builds the activity named by -Dactivity (the settings screen by default) under
 * Robolectric, with -Dcode as its application code, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

  @Test
  public void start() throws Exception {
    String code = System.getProperty("code");
    Intent intent = new Intent();
    // The stub service is only needed when an application code is given.
    if (code != null) {
      TestSupport.startStubService();
      intent.putExtra(TransCommuActivity.APPLICATION_CODE_EXTRA, code);
    }
    // setup drives the activity through create, start and resume, so its worker has already
    // started when this returns.
    Activity activity = Robolectric.buildActivity(
        Class.forName(System.getProperty("activity", SettingsActivity.class.getName()))
            .asSubclass(Activity.class), intent).setup().get();
    TestSupport.awaitWorker();
    System.out.println("== " + activity.getTitle());
    print(activity.getWindow().getDecorView());
    // A dialog opened by the worker's outcome, e.g. a failure message, is printed separately from
    // the window.
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("== dialog");
      print(dialog.getWindow().getDecorView());
    }
  }

  static void print(View view) {
    // Returning here also skips all children of a hidden view.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).length() > 0) {
      System.out.println((view.isEnabled() ? "" : "(disabled) ") + ((TextView) view).getText());
    }
    // Adapter-backed views print their items instead of their child views, which may not exist
    // yet.
    if (view instanceof AdapterView) {
      Adapter adapter = ((AdapterView<?>) view).getAdapter();
      for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
        System.out.println("  " + adapter.getItem(i));
      }
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
