/*
 * Starts every manifest activity whose name matches a test's filters, after signing in to the face
 * that test picks, and records for each one either "ok" or the root exception. An "ok" lists the
 * pager pages visited and the fragments made; an exception shows its first frame inside the app's
 * package. Extras come from scanning the activity's source for getXxxExtra and
 * getSerializableExtra calls, and Serializable beans are built by reflection. The static set made
 * gathers fragment names per screen and is cleared before each. After each screen, queued starts
 * are dropped and AppHost drained, so late work is charged to the screen that caused it.
 */
package com.gallevik.zxkj.zxerp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StubServer;

/**
 * Not a test of a job: starts every activity of the manifest once, in the face it belongs to, with the
 * extras its callers send (read from the getXxxExtra calls of its source, seeded id 1 for each), pages
 * through its ViewPagers so every hosted fragment is made, and records which screens throw in
 * target/screenwalk.txt. Run: mvnt test -Dtest=ScreenWalk -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenWalk {
    /**
     * Used to expand manifest names that begin with "." and stripped from class names in the
     * output.
     */
    static final String PKG = "com.gallevik.zxkj.zxerp";
    StubServer server;

    @Before
    public void startBackEnd() throws Exception {
        server = StubServer.start(18080);
        AppHost.grantPermissions();
    }

    @After
    public void stopBackEnd() {
        // Drains queued work first so it runs while the server still answers.
        AppHost.drain();
        server.stop();
    }

    @Test
    public void shop() throws Exception {
        SignInTest.logIn("solo", "123456");
        // Matching uses contains, and the trailing dot in ".activity." keeps ".activitymanage."
        // names out of the shop walk.
        walk("shop", ".activity.", ".ShowBigPictrue", "com.foamtrace.");
    }

    @Test
    public void management() throws Exception {
        // Signs in as an account holder and picks the account of user type 2 from the chooser
        // list.
        choose("2");
        walk("management", ".activitymanage.");
    }

    @Test
    public void store() throws Exception {
        choose("5");
        walk("store", ".store.");
    }

    @Test
    public void others() throws Exception {
        walk("others", ".test.", ".wxapi.", ".global.", ".view.", ".zxing.", ".utils.", ".ui.", "com.yanzhenjie.");
    }

    static void choose(String userType) {
        Activity choice = SignInTest.logIn("test", "123456");
        ListView accounts = choice.findViewById(R.id.list);
        // Waits until the chooser's adapter holds all four accounts before picking one.
        AppHost.waitFor(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 4);
        SignInTest.pick(accounts, userType);
        SignInTest.nextScreen();
        AppHost.drain();
    }

    static List<String> activities() throws IOException {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8);
        // Takes the android:name inside each <activity tag; a relative name such as
        // ".activity.PayActivity" becomes "com.gallevik.zxkj.zxerp.activity.PayActivity".
        Matcher m = Pattern.compile("<activity[^>]*?android:name=\"([^\"]+)\"").matcher(manifest);
        List<String> names = new ArrayList<>();
        while (m.find()) {
            names.add(m.group(1).startsWith(".") ? PKG + m.group(1) : m.group(1));
        }
        return names;
    }

    void walk(String face, String... parts) throws Exception {
        StringBuilder out = new StringBuilder();
        for (String name : activities()) {
            boolean mine = false;
            for (String part : parts) {
                // A name belongs to this walk if it contains any of the given parts.
                mine |= name.contains(part);
            }
            if (!mine) {
                continue;
            }
            String result;
            try {
                Intent intent = new Intent().setClassName(AppHost.app(), name);
                // Fills the intent from the activity's source and returns a note of the extras
                // that could not be built.
                String missing = extras(name, intent);
                Activity screen = AppHost.start(intent);
                // Ten rounds of a 20 ms sleep and a looper idle give startup requests time to
                // answer before paging.
                for (int i = 0; i < 10; i++) {
                    AppHost.sleep(20);
                    AppHost.idle(0);
                }
                // Cleared per screen so the F: list names only this screen's fragments.
                made.clear();
                int pages = pageThrough(screen, screen.getWindow().getDecorView());
                // the management home's tabs show their fragments (and the pagers in them) on a tap
                for (int tab : new int[] {R.id.ll_goods, R.id.rl_order, R.id.ll_customer}) {
                    // Only ManagementActivity has these three tabs; other screens skip the taps.
                    if (screen instanceof com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity) {
                        screen.findViewById(tab).performClick();
                        AppHost.idle(0);
                        pages += pageThrough(screen, screen.getWindow().getDecorView());
                    }
                }
                // For example "ok (3 pages) [no Foo] F:.fragment.Bar".
                result = "ok" + (pages > 0 ? " (" + pages + " pages)" : "") + missing;
                for (String fragment : made) {
                    result += " F:" + fragment;
                }
            } catch (Throwable e) {
                // Catches Throwable so an Error in one screen is recorded and the walk goes on.
                result = "THROWS " + describe(e);
            }
            AppHost.pending = null;
            // Drops every start the screen queued, so the next screen begins with no pending
            // activity.
            while (org.robolectric.Shadows.shadowOf(AppHost.app()).getNextStartedActivity() != null) {
                AppHost.pending = null;
            }
            try {
                AppHost.drain();
            } catch (Throwable e) {
                // Work still queued from this screen can throw while draining; it is added to this
                // screen's line.
                result += " / later THROWS " + describe(e);
            }
            out.append(face).append(' ').append(name.replace(PKG, "")).append(": ").append(result).append('\n');
            System.out.println("WALK " + face + " " + name.replace(PKG, "") + ": " + result);
        }
        // One file per face, written after all its screens, with the same lines the console shows.
        try (FileWriter file = new FileWriter("target/screenwalk-" + face + ".txt")) {
            file.write(out.toString());
        }
    }

    /**
     * A TreeSet keeps names sorted and counts each fragment class once, however often fragments()
     * sees it.
     */
    static final java.util.Set<String> made = new java.util.TreeSet<>();

    /** Notes the fragments the screen holds, with those they hold. */
    static void fragments(Activity screen) {
        if (screen instanceof android.support.v4.app.FragmentActivity) {
            fragments(((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager());
        }
    }

    static void fragments(android.support.v4.app.FragmentManager manager) {
        // Recurses into each fragment's child manager so nested fragments are noted too.
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            made.add(fragment.getClass().getName().replace(PKG, ""));
            fragments(fragment.getChildFragmentManager());
        }
    }

    /** Sets each ViewPager to each of its pages, so that the fragments it hosts are made. */
    static int pageThrough(Activity screen, View view) {
        fragments(screen);
        int pages = 0;
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
            ViewPager pager = (ViewPager) view;
            // Visits at most 8 pages per pager. Each setCurrentItem without smooth scroll and each
            // idle lets the adapter create that page's fragment before the set is read again.
            for (int i = 0; i < Math.min(pager.getAdapter().getCount(), 8); i++) {
                pager.setCurrentItem(i, false);
                AppHost.idle(0);
                fragments(screen);
                pages++;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Child views are visited after paging, so pagers inside freshly made pages are
                // paged too and their counts added.
                pages += pageThrough(screen, group.getChildAt(i));
            }
        }
        return pages;
    }

    static String describe(Throwable e) {
        Throwable root = e;
        // Walks to the innermost cause and stops where a cause is its own cause.
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        String where = "";
        for (StackTraceElement frame : root.getStackTrace()) {
            // Uses the first stack frame inside the app's package; where stays empty if none is
            // found.
            if (frame.getClassName().startsWith(PKG)) {
                where = " at " + frame.getClassName().replace(PKG, "") + "." + frame.getMethodName() + ":" + frame.getLineNumber();
                break;
            }
        }
        return root.getClass().getSimpleName() + ": " + root.getMessage() + where;
    }

    /** Puts the extras the screen reads; returns a note of those that could not be built. */
    static String extras(String name, Intent intent) throws IOException {
        Path source = Paths.get("src/main/java/" + name.replace('.', '/') + ".java");
        // Classes with no source under src/main/java, such as library activities, get no extras.
        if (!Files.exists(source)) {
            return "";
        }
        String code = new String(Files.readAllBytes(source), StandardCharsets.UTF_8);
        // For example getIntExtra("page" puts "page" = 1. Strings get "1", booleans false, longs
        // 1L, doubles 1.0, and StringArrayList a one-element list ["1"].
        Matcher m = Pattern.compile("get(String|Int|Boolean|Long|Double|StringArrayList)Extra\\(\"(\\w+)\"").matcher(code);
        while (m.find()) {
            switch (m.group(1)) {
                case "String": intent.putExtra(m.group(2), "1"); break;
                case "Int": intent.putExtra(m.group(2), 1); break;
                case "Boolean": intent.putExtra(m.group(2), false); break;
                case "Long": intent.putExtra(m.group(2), 1L); break;
                case "Double": intent.putExtra(m.group(2), 1.0); break;
                default: intent.putStringArrayListExtra(m.group(2), new ArrayList<String>(java.util.Arrays.asList("1")));
            }
        }
        m = Pattern.compile("getExtras\\(\\)\\.getString\\(\"(\\w+)\"").matcher(code);
        while (m.find()) {
            intent.putExtra(m.group(1), "1");
        }
        String missing = "";
        // Matches a cast before getSerializableExtra: "(ArrayList<Foo>)
        // getIntent().getSerializableExtra("rows"" yields type "ArrayList<Foo>" and key "rows".
        m = Pattern.compile("\\(\\s*([\\w.<>, ]+?)\\s*\\)[\\w().\\s]*?getSerializableExtra\\(\"(\\w+)\"").matcher(code);
        while (m.find()) {
            String type = m.group(1);
            if (type.startsWith("ArrayList") || type.startsWith("List")) {
                // one row of the element type, as a caller's list holds
                ArrayList<Object> list = new ArrayList<>();
                // Takes the text between the first "<" and the last character, e.g. "Foo" from
                // "ArrayList<Foo>".
                String element = type.substring(type.indexOf('<') + 1, type.length() - 1);
                Object row = element.equals("String") ? "1" : bean(code, element, name);
                // A bean that cannot be built leaves the list empty, but the list is still put.
                if (row != null) {
                    list.add(row);
                }
                intent.putExtra(m.group(2), list);
            } else if (type.startsWith("HashMap") || type.startsWith("Map")) {
                intent.putExtra(m.group(2), new java.util.HashMap<String, Object>());
            } else if (type.equals("String")) {
                intent.putExtra(m.group(2), "1");
            } else {
                Object bean = bean(code, type, name);
                if (bean instanceof Serializable) {
                    intent.putExtra(m.group(2), (Serializable) bean);
                } else {
                    // A type whose bean is null or not Serializable leaves its extra unset and
                    // appears as " [no Type]" in the result.
                    missing += " [no " + type + "]";
                }
            }
        }
        return missing;
    }

    /** A bean of this type (a caller's object, as far as it can be built). */
    static Object bean(String code, String type, String owner) {
        // Resolves the type's first segment through the source's imports, or through the owner's
        // package when no import names it. "Outer.Inner" then loads as "pkg.Outer$Inner". Any
        // reflective or runtime failure gives null.
        String outer = type.split("\\.")[0];
        Matcher imp = Pattern.compile("import ([\\w.]+\\." + outer + ");").matcher(code);
        String base = imp.find() ? imp.group(1) : owner.substring(0, owner.lastIndexOf('.')) + "." + outer;
        try {
            return filled(Class.forName(base + type.substring(outer.length()).replace('.', '$')), 0);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** Text fields as a caller's row has them (seeded id 1), lists empty, the app's nested beans filled too. */
    static Object filled(Class<?> type, int depth) throws ReflectiveOperationException {
        // Needs a no-argument constructor. Static fields are skipped, String fields get "1", and
        // List or ArrayList fields get empty lists. Fields of app-package types are filled in turn
        // down to depth 2, which also stops beans that refer to each other from recursing forever;
        // other fields keep their defaults.
        Object bean = type.getDeclaredConstructor().newInstance();
        for (java.lang.reflect.Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                continue;
            } else if (field.getType() == String.class) {
                field.set(bean, "1");
            } else if (field.getType() == List.class || field.getType() == ArrayList.class) {
                field.set(bean, new ArrayList<Object>());
            } else if (depth < 2 && field.getType().getName().startsWith(PKG)) {
                field.set(bean, filled(field.getType(), depth + 1));
            }
        }
        return bean;
    }
}
