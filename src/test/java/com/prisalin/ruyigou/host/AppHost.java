package com.prisalin.ruyigou.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command's program (bin/start runs it with JUnit; surefire does not, by its name):
 * starts the app from its launcher under Robolectric, then reads commands on standard input.
 *
 *   screen             print the current activity and dialog with their visible views
 *   tap KEY            tap the view with id name KEY, else the one showing the text KEY
 *   type KEY TEXT      put TEXT into the view KEY
 *   back               press back
 *   wait MS            let MS milliseconds pass
 *   shot FILE.png      save a screenshot
 *   quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.out.println("crash in " + thread.getName() + ":");
            error.printStackTrace(System.out);
        });
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver driver = new AppDriver();
        driver.launch();
        System.out.println("started: " + driver.current().getClass().getName() + " (type 'screen')");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "":
                        break;
                    case "screen":
                        System.out.print(driver.describe());
                        break;
                    case "tap": {
                        View view = driver.find(line.trim().substring(4).trim());
                        if (view == null) {
                            System.out.println("no such view");
                        } else {
                            driver.tap(view);
                            driver.settle(500);
                            System.out.println("now: " + driver.current().getClass().getName());
                        }
                        break;
                    }
                    case "type": {
                        View view = driver.find(words[1]);
                        if (view instanceof TextView) {
                            ((TextView) view).setText(words.length > 2 ? words[2] : "");
                            driver.settle(200);
                        } else {
                            System.out.println("no such text view");
                        }
                        break;
                    }
                    case "back":
                        driver.back();
                        driver.settle(500);
                        System.out.println("now: " + (driver.current() == null ? "none" : driver.current().getClass().getName()));
                        break;
                    case "wait":
                        driver.settle(Long.parseLong(words[1]));
                        break;
                    case "shot":
                        driver.screenshot(words[1]);
                        System.out.println("saved " + words[1]);
                        break;
                    case "grant":
                    case "deny":
                        // the user's answer to the permission dialog, which Robolectric does not show
                        if (words[0].equals("grant")) {
                            shadowOf(app).grantPermissions("android.permission." + words[1]);
                        } else {
                            shadowOf(app).denyPermissions("android.permission." + words[1]);
                        }
                        System.out.println(words[0] + " android.permission." + words[1]);
                        break;
                    case "push":
                        ServiceEvents.pushAndOpen(words[1], words.length > 2 ? words[2] : "");
                        driver.settle(1500);
                        System.out.println("now: " + driver.current().getClass().getName());
                        break;
                    case "vendorpush":
                        ServiceEvents.vendorPush(line.trim().substring(10).trim());
                        driver.settle(1500);
                        System.out.println("now: " + driver.current().getClass().getName());
                        break;
                    case "open":
                        // a link tapped outside the app (a browser, a chat): Android starts the activity that handles it
                        app.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(words[1]))
                                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                        driver.settle(2500);
                        System.out.println("now: " + driver.current().getClass().getName());
                        break;
                    case "wxpay":
                        ServiceEvents.weChatReturnsPayResult(Integer.parseInt(words[1]));
                        driver.settle(1500);
                        System.out.println("now: " + driver.current().getClass().getName());
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("commands: screen, tap KEY, type KEY TEXT, back, wait MS, shot FILE, grant|deny PERMISSION, open URL, push TITLE JSON, vendorpush JSON, wxpay CODE, quit");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                if (System.getProperty("host.trace") != null) {
                    e.printStackTrace(System.out);
                } else {
                    for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                        System.out.println("  caused by: " + cause);
                    }
                }
            }
            System.out.flush();
        }
    }
}
