/*
 * Reads commands from standard input and carries each one out on the running app, through an
 * AppDriver created once in run(). The first word of a line picks the branch. Most branches then
 * call driver.settle with a fixed wait and print the foreground activity's class through now(). A
 * RuntimeException from one command is printed and the loop goes on. After every line, including
 * blank and failed ones, the driver's queued events are printed and the output flushed. The run
 * ends when input ends or on quit.
 */
package com.prisalin.ruyigou.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

/**
 * The start command's program (bin/start runs it with JUnit; surefire does not, by its name):
 * starts the app from its launcher under Robolectric, then reads commands on standard input (the
 * README's table lists them). After each command it prints the toasts and ARouter's warnings that
 * came up meanwhile. The system property host.storage=denied starts it with storage refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Assigned in run() before the loop starts, so now() and callPage() only ever run against a
     * launched driver.
     */
    private AppDriver driver;

    @Test
    public void run() throws Exception {
        // An uncaught exception on any thread without its own handler is printed to standard
        // output with the thread's name, so it shows up next to the command output.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.out.println("crash in " + thread.getName() + ":");
            error.printStackTrace(System.out);
        });
        Application app = RuntimeEnvironment.getApplication();
        // Any value other than "denied", including no property at all, grants both storage
        // permissions before launch, so they are already in place when the app starts.
        if (!"denied".equals(System.getProperty("host.storage"))) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        driver = new AppDriver();
        driver.launch();
        System.out.println("started: " + now() + " (type 'screen')");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // A limit of 3 keeps blanks inside the third word: "type search red shoes" gives
            // ["type", "search", "red shoes"]. A blank line gives [""], which matches case "".
            String[] words = line.trim().split("\\s+", 3);
            // Everything after the command word, with its inner blanks: "tap Log in" gives "Log
            // in". A command that needs words[1] but has none throws
            // ArrayIndexOutOfBoundsException, which the catch below prints.
            String rest = line.trim().substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "":
                        break;
                    case "screen":
                        System.out.print(driver.describe());
                        break;
                    case "tap": {
                        // Null means the tap happened. Otherwise the result is the text explaining
                        // why it did not, and no settle follows.
                        String refused = driver.tap(rest);
                        if (refused != null) {
                            System.out.println(refused);
                        } else {
                            driver.settle(500);
                            System.out.println("now: " + now());
                        }
                        break;
                    }
                    case "type":
                    case "enter": {
                        // find may return null. The instanceof test fails for null, so a missing
                        // key and a non-text view both print the same message.
                        View view = driver.find(words[1]);
                        if (!(view instanceof TextView)) {
                            System.out.println("no such text view");
                        } else if (words[0].equals("type")) {
                            ((TextView) view).setText(words.length > 2 ? words[2] : "");
                            driver.settle(200);
                        } else {
                            // the keyboard's action key: the field's own action (search, done, ...)
                            int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                            ((TextView) view).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                            driver.settle(500);
                            System.out.println("now: " + now());
                        }
                        break;
                    }
                    case "drag": {
                        View view = driver.find(words[1]);
                        if (view == null || words.length < 3 || !words[2].matches("up|down")) {
                            System.out.println("drag KEY up|down: no such view or direction");
                        } else {
                            // over the list or scroll view that holds KEY, if one does (a finger needs room to move)
                            View over = view;
                            // Walks up through the ancestors until one can scroll in either
                            // direction, or until the parent is no longer a View. If no ancestor
                            // scrolls, the drag falls back to the key's own view on the next line.
                            while (!over.canScrollVertically(1) && !over.canScrollVertically(-1) && over.getParent() instanceof View) {
                                over = (View) over.getParent();
                            }
                            driver.drag(over.canScrollVertically(1) || over.canScrollVertically(-1) ? over : view, words[2].equals("down"));
                        }
                        break;
                    }
                    case "back":
                        driver.back();
                        driver.settle(500);
                        System.out.println("now: " + now());
                        break;
                    case "wait":
                        // A number that does not parse throws NumberFormatException, which is
                        // caught and printed like any other command error.
                        driver.settle(Long.parseLong(words[1]));
                        break;
                    case "shot":
                        driver.screenshot(words[1]);
                        System.out.println("saved " + words[1]);
                        break;
                    case "grant":
                    case "deny":
                        boolean grant = words[0].equals("grant");
                        // Only the word NOTIFICATIONS is special. Every other word is prefixed, so
                        // "grant CAMERA" changes android.permission.CAMERA.
                        if (words[1].equals("NOTIFICATIONS")) {
                            // the app's notifications switched on or off in the phone's settings
                            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(grant);
                            System.out.println(words[0] + " notifications");
                            break;
                        }
                        // the user's answer to the permission dialog, which Robolectric does not show
                        if (grant) {
                            shadowOf(app).grantPermissions("android.permission." + words[1]);
                        } else {
                            shadowOf(app).denyPermissions("android.permission." + words[1]);
                        }
                        System.out.println(words[0] + " android.permission." + words[1]);
                        break;
                    case "copy":
                        // another app puts the text on the clipboard, then the user comes back to this one
                        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", rest));
                        // The clip is set before leaving so that it is already on the clipboard
                        // when the app comes back to the front.
                        driver.leaveAndReturn();
                        driver.settle(1500);
                        System.out.println("now: " + now());
                        break;
                    case "js":
                        System.out.println(callPage(words[1], words.length > 2 ? words[2] : ""));
                        driver.settle(1000);
                        break;
                    case "pick": {
                        String refused = driver.pick(rest);
                        driver.settle(800);
                        // Unlike tap, pick settles even when refused, and then prints either the
                        // refusal or the current activity.
                        System.out.println(refused != null ? refused : "now: " + now());
                        break;
                    }
                    case "push":
                        ServiceEvents.pushAndOpen(words[1], words.length > 2 ? words[2] : "");
                        driver.settle(1500);
                        System.out.println("now: " + now());
                        break;
                    case "vendorpush":
                        ServiceEvents.vendorPush(rest);
                        driver.settle(1500);
                        System.out.println("now: " + now());
                        break;
                    case "open":
                        // a link tapped outside the app (a browser, a chat): Android starts the activity that handles it
                        app.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(words[1]))
                                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                        driver.settle(2500);
                        System.out.println("now: " + now());
                        break;
                    case "wxpay":
                        ServiceEvents.weChatReturnsPayResult(Integer.parseInt(words[1]));
                        driver.settle(1500);
                        System.out.println("now: " + now());
                        break;
                    case "quit":
                        // Returning ends the test method. The loop otherwise ends only when input
                        // runs out.
                        return;
                    default:
                        System.out.println("commands: screen, tap KEY, type KEY TEXT, enter KEY, drag KEY up|down, back, wait MS, shot FILE, "
                                + "grant|deny PERMISSION|NOTIFICATIONS, copy TEXT, js NAME [ARG...], pick FILE, open URL, push TITLE JSON, "
                                + "vendorpush JSON, wxpay CODE, quit");
                }
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here. A checked exception from callPage, such as
                // InvocationTargetException when the bridge method throws, leaves run() and ends
                // the session.
                System.out.println("error: " + e);
                if (System.getProperty("host.trace") != null) {
                    e.printStackTrace(System.out);
                } else {
                    // Without host.trace, prints each nested cause on its own line instead of full
                    // stack traces.
                    for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                        System.out.println("  caused by: " + cause);
                    }
                }
            }
            // Events are drained after every line, so each command's output is followed by
            // whatever came up while it ran.
            for (String event : driver.events()) {
                System.out.println(event);
            }
            System.out.flush();
        }
    }

    /**
     * Prints "none" while no activity is current; otherwise prints the fully qualified class name
     * of the current activity.
     */
    private String now() {
        return driver.current() == null ? "none" : driver.current().getClass().getName();
    }

    /**
     * The page in the current web view calls nativeApp.NAME(ARG...) as its script would: one
     * parameter takes the whole of args, more split it at blanks. Returns what the call answered.
     */
    private String callPage(String name, String args) throws Exception {
        // Null when the current screen has no web page exposing nativeApp.
        Object bridge = driver.pageBridge();
        if (bridge == null) {
            return "no page with nativeApp";
        }
        // Takes the first public method with this name that carries @JavascriptInterface.
        // getMethods gives no fixed order, so overloads of one name are not told apart.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                int count = method.getParameterCount();
                // The split limit equals the parameter count, so the last parameter takes the
                // rest: with two parameters, "a b c" gives "a" and "b c". Parameters beyond the
                // split words get "".
                String[] values = count == 0 ? new String[0] : args.split("\\s+", count);
                Object[] params = new Object[count];
                for (int i = 0; i < count; i++) {
                    String value = i < values.length ? values[i] : "";
                    Class<?> type = method.getParameterTypes()[i];
                    // int parameters go through Integer.valueOf, which throws on a non-number. For
                    // boolean, any text other than "true", ignoring case, becomes false. Every
                    // other type is passed the string unchanged.
                    params[i] = type == int.class ? Integer.valueOf(value) : type == boolean.class ? Boolean.valueOf(value) : value;
                }
                Object answer = method.invoke(bridge, params);
                // A non-void result is joined as text, so a null answer prints "js: null".
                return method.getReturnType() == void.class ? "js: called" : "js: " + answer;
            }
        }
        // Reached when no annotated public method has this name.
        return "no nativeApp." + name;
    }
}
