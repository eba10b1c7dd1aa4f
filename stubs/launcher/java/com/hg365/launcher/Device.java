// Stands in for the phone's screen and touch: it keeps the app's activity stack under Robolectric (the app's host
// here), starts what the app asks for, answers permission prompts Allow, and lets a person or a test look and tap.
package com.hg365.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Device {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Map<Object, Boolean> answered = new IdentityHashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the launcher activity of the manifest, as a tap on the app's icon does. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent, -1);
        settle();
        return top();
    }

    /** Opens a screen the way another screen of the app opens it. */
    public Activity start(Intent intent) {
        open(intent.setPackage(app.getPackageName()), -1);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper and whatever it asks for until nothing more happens. */
    public void settle() {
        // Gives up silently after 50 rounds, so an app that keeps starting or finishing screens is
        // left part of the way through rather than run forever.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!step()) {
                return;
            }
        }
    }

    /** Lets time pass: replies from other threads, timers and delayed posts, and frames drawn (a drawer slides). */
    public void waitMs(long ms) {
        // Real time passes too: each 20 ms slice sleeps the thread, so that work from other
        // threads can arrive, and also moves the looper clock on by 20 ms.
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            settle();
            frame();
        } while (System.currentTimeMillis() < end);
    }

    /** The screen redraws, which moves scrolls, pager swipes and drawer slides on. */
    private void frame() {
        if (top() != null) {
            View root = top().getWindow().getDecorView();
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
            settle();
        }
    }

    /** What a finger's tap lets happen on the screen before the next one: half a second of frames. */
    private void afterTap() {
        settle();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            frame();
        }
    }

    private boolean step() {
        Activity top = top();
        if (top == null) {
            return false;
        }
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && !answered.containsKey(request)) {
            answered.put(request, true);
            // The zero-filled results array means PERMISSION_GRANTED for every name, and it is
            // answered at once, where a device would wait for the person's choice.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return true;
        }
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        if (started != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                String[] names = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(names);
                shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            } else if (!open(started.intent, started.requestCode)) {
                // An intent that no activity of this app answers is only printed, where a device
                // would hand it to another app.
                System.out.println("(outside the app: " + started.intent + ")");
            }
            return true;
        }
        // A finishing screen under the top one is destroyed before the top is checked, and no
        // result from it is passed on.
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                requestCodes.remove(i);
                stack.remove(i).pause().stop().destroy();
                return true;
            }
        }
        if (top.isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            int resultCode = shadow.getResultCode();
            Intent data = shadow.getResultIntent();
            done.pause().stop().destroy();
            Activity back = top();
            if (back != null) {
                if (requestCode >= 0) {
                    ReflectionHelpers.callInstanceMethod(Activity.class, back, "onActivityResult",
                            ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, resultCode),
                            ClassParameter.from(Intent.class, data));
                }
                stack.get(stack.size() - 1).resume();
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean open(Intent intent, int requestCode) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ActivityInfo activity = info == null ? null : info.activityInfo;
        if (activity == null || !app.getPackageName().equals(activity.packageName)) {
            return false;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(activity.name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            // The covered screen is only paused; a device would also stop it once the new screen
            // shows, so here the lower activity gets onStop only when it is removed.
            stack.get(stack.size() - 1).pause();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        requestCodes.add(requestCode);
        return true;
    }

    public List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !open.contains(dialog) && owner(dialog.getContext()) == top()) {
                open.add(dialog);
            }
        }
        return open;
    }

    private static Activity owner(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The views a person sees: the top dialog's first, then the activity's. */
    public List<View> visibleViews() {
        List<View> views = new ArrayList<>();
        List<Dialog> open = dialogs();
        for (int i = open.size() - 1; i >= 0; i--) {
            collect(open.get(i).getWindow().getDecorView(), views);
        }
        if (top() != null) {
            collect(top().getWindow().getDecorView(), views);
        }
        return views;
    }

    /**
     * Only visibility and attachment count here, so a view scrolled out of a ScrollView or covered
     * by another view is still collected, unlike what a person sees.
     */
    private static void collect(View view, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // a pager's pages beside the current one are off the screen
                if (group instanceof android.support.v4.view.ViewPager && group.getWidth() > 0
                        && (child.getRight() <= group.getScrollX() || child.getLeft() >= group.getScrollX() + group.getWidth())) {
                    continue;
                }
                collect(child, out);
            }
        }
    }

    public View find(String idOrText) {
        for (View view : visibleViews()) {
            if (idOrText.equals(idName(view))) {
                return view;
            }
        }
        for (View view : visibleViews()) {
            if (view instanceof TextView && idOrText.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /**
     * No touch events are sent: the nearest clickable ancestor gets performClick, or a list row
     * gets performItemClick, so touch listeners and pressed states are skipped.
     */
    public boolean tap(String idOrText) {
        View view = find(idOrText);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                afterTap();
                return true;
            }
            view = (View) view.getParent();
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        afterTap();
        return true;
    }

    /** A finger put on the view and lifted, for views that answer touches rather than clicks. */
    public boolean touch(String idOrText) {
        View view = find(idOrText);
        if (view == null) {
            return false;
        }
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
        return true;
    }

    /**
     * The whole text is set at once, with no key events and no input method.
     */
    public boolean type(String id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    /** The list row (a RecyclerView's item) that shows this text. */
    private View row(String text) {
        View row = find(text);
        while (row != null && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        return row;
    }

    /** The texts shown in the list row that shows this text, joined by spaces ("" when no row shows it). */
    public String rowText(String text) {
        StringBuilder out = new StringBuilder();
        List<View> views = new ArrayList<>();
        View row = row(text);
        if (row != null) {
            collect(row, views);
        }
        for (View view : views) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append(out.length() == 0 ? "" : " ").append(((TextView) view).getText().toString().trim());
            }
        }
        return out.toString();
    }

    /** The view with this id name in the list row that shows the text. */
    public View findIn(String rowText, String idName) {
        View row = row(rowText);
        return row == null ? null : row.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    public boolean tapIn(String rowText, String idName) {
        View view = findIn(rowText, idName);
        if (view == null) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    public void back() {
        List<Dialog> open = dialogs();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    public String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String lastToast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public String show() {
        StringBuilder out = new StringBuilder();
        out.append("activity: ").append(top() == null ? "(none)" : top().getClass().getName()).append('\n');
        for (Dialog dialog : dialogs()) {
            out.append("dialog: ").append(dialog.getClass().getSimpleName()).append('\n');
        }
        for (View view : visibleViews()) {
            String id = idName(view);
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
            if (id == null && (text == null || text.isEmpty())) {
                continue;
            }
            out.append("  ").append(id == null ? "-" : id).append(' ').append(view.getClass().getSimpleName());
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            if (text != null && !text.isEmpty()) {
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        out.append("toast: ").append(lastToast()).append('\n');
        return out.toString();
    }

    public void shot(String file) throws java.io.IOException {
        // Draws only the top dialog or the activity, not both, so a dialog is captured without the
        // screen behind it; it needs an open activity when no dialog shows.
        View root = dialogs().isEmpty() ? top().getWindow().getDecorView()
                : dialogs().get(dialogs().size() - 1).getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
