// Stands in for the phone: starts the backend replacement (unless -Dhg365.baseUrl names a running one), then the app
// in Robolectric, its host here, and drives it by commands read from standard input or from the file given:
// show | tap ID | tap "text" | touch ID | type ID text | back | wait MS | shot FILE.png
// The start lets the first screen's replies arrive (1.5 s) before it reads the first command.
package com.hg365.launcher;

import com.hg365.backend.Backend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp") // a common phone's screen: the whole drawer shows
public class Launcher {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("hg365.script", args[0]);
        }
        boolean own = System.getProperty("hg365.baseUrl") == null;
        if (own) {
            int port = Backend.start(Integer.getInteger("hg365.port", 0));
            System.setProperty("hg365.baseUrl", "http://127.0.0.1:" + port + "/");
        }
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        if (own) {
            Backend.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Device device = new Device();
        device.launch();
        device.waitMs(1500);
        String script = System.getProperty("hg365.script");
        BufferedReader in = new BufferedReader(script == null
                ? new InputStreamReader(System.in, "UTF-8") : new FileReader(script));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.split("\\s+", 3);
            String arg = words.length > 1 ? line.substring(words[0].length()).trim() : "";
            if (arg.length() > 1 && arg.startsWith("\"") && arg.endsWith("\"")) {
                arg = arg.substring(1, arg.length() - 1);
            }
            try {
                switch (words[0]) {
                    case "show":
                        System.out.print(device.show());
                        break;
                    case "tap":
                        System.out.println(device.tap(arg) ? "tapped " + arg : "no such view: " + arg);
                        break;
                    case "touch":
                        System.out.println(device.touch(arg) ? "touched " + arg : "no such view: " + arg);
                        break;
                    case "type":
                        String text = words.length > 2 ? words[2] : "";
                        System.out.println(device.type(words[1], text) ? "typed" : "no such field: " + words[1]);
                        break;
                    case "back":
                        device.back();
                        System.out.println("back");
                        break;
                    case "wait":
                        device.waitMs(Long.parseLong(arg));
                        System.out.println("waited " + arg);
                        break;
                    case "shot":
                        device.shot(arg);
                        System.out.println("saved " + arg);
                        break;
                    default:
                        System.out.println("commands: show | tap ID | tap \"text\" | touch ID | type ID text | back | wait MS | shot FILE.png");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            System.out.flush();
        }
    }
}
