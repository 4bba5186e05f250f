package com.quaberel.mysg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.PostListResponse;
import com.quaberel.mysg.DataClasses.SignupResponse;
import com.quaberel.mysg.DataClasses.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.sun.net.httpserver.HttpServer;

import stubserver.StubServer;

/**
 * Starts one stub server for the whole test run and points the app at it, before any test
 * touches Server; waits for requests while running what they post to the main thread, and fails
 * when one of the app's threads crashed.
 */
public final class StubBackend {
    private static final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private static final ProxySelector DIRECT = ProxySelector.getDefault();

    private StubBackend() {
    }

    /**
     * Begins a test: forgets the crashes and the snackbars of the tests before it, and answers
     * the stub's root URL.
     */
    public static String start() {
        crashes.clear();
        ProxySelector.setDefault(DIRECT);
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Material's snackbar queue is one for the whole run: a snackbar that an earlier test left
        // showing would queue the next one behind it, where a garbage collection can drop it.
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return root();
    }

    /** The stub's root URL; the first call starts the stub and points the app at it. */
    public static String root() {
        String root = System.getProperty("mysg.server");
        if (root == null) {
            try {
                root = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("mysg.server", root);
            System.setProperty("mysg.aladhan", root);
        }
        return root;
    }

    /** Runs the main looper until done holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!crashes.isEmpty()) {
                throw new AssertionError("a thread crashed", crashes.get(0));
            }
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits, as a user would, until the app has no request in flight (each runs on its own Net
     * thread) and the main looper has run what their answers posted.
     */
    public static void waitForRequests() {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(thread -> thread instanceof Net)
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Until the test ends, holds the app's requests to a path ending in path until the answered
     * gate is opened, as a slow network would.
     */
    public static CountDownLatch hold(String path) {
        CountDownLatch gate = new CountDownLatch(1);
        route(path, gate, null);
        return gate;
    }

    /**
     * Answers the app's next request to a path ending in path with code and body, as a broken
     * server would.
     */
    public static void answer(String path, int code, String body) {
        route(path, new CountDownLatch(0), broken(code, body));
    }

    /** A proxy that answers every request with code and body. */
    private static Proxy broken(int code, String body) {
        try {
            HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            broken.createContext("/", exchange -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            broken.start();
            return new Proxy(Proxy.Type.HTTP, broken.getAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs action, which opens a screen of Main or acts on one, holds its request to a path ending
     * in path, goes back from the screen before the answer, and then lets the answer in.
     */
    public static void leaveBeforeTheAnswer(String path, Supplier<Main> action) {
        leave(path, null, action);
    }

    /** As leaveBeforeTheAnswer, with an answer that fails as a broken server's would. */
    public static void leaveBeforeAFailure(String path, Supplier<Main> action) {
        leave(path, broken(500, ""), action);
    }

    private static void leave(String path, Proxy answer, Supplier<Main> action) {
        CountDownLatch gate = new CountDownLatch(1);
        route(path, gate, answer);
        Main main = action.get();
        shadowOf(Looper.getMainLooper()).idle();
        main.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        gate.countDown();
        waitForRequests();
    }

    private static void route(String path, CountDownLatch gate, Proxy proxy) {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (!uri.getPath().endsWith(path)) {
                    return DIRECT.select(uri);
                }
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                if (proxy == null) {
                    return DIRECT.select(uri);
                }
                ProxySelector.setDefault(DIRECT);
                return List.of(proxy);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Posts a form to the stub, as the app would, and answers the body. */
    public static String post(String path, String... nameValues) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < nameValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(nameValues[i]).append('=')
                    .append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(root() + path).openConnection(Proxy.NO_PROXY);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stub's seed data: the admin-edited content. */
    public static JsonObject seed() {
        return Global.gson.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Types text into the view with the id, as the user would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Starts Main, lets Home's requests answer, and goes to a destination of its drawer. */
    public static Main open(int destination) {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        waitForRequests();
        main.getNavController().navigate(destination);
        return main;
    }

    /** Taps the positive button of the newest dialog. */
    public static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages of the dialogs shown so far in this test, oldest first. */
    public static List<String> dialogMessages() {
        return ShadowDialog.getShownDialogs().stream().map(StubBackend::message).toList();
    }

    /** The text of the Snackbar shown on the activity, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Creates an account on the stub and answers it, as the app's User. */
    public static User signup(String name) {
        String email = name.toLowerCase().replace(' ', '.') + System.nanoTime() + "@example.com";
        SignupResponse response = Global.gson.fromJson(post("api/signup.php", "name", name, "email", email,
                "password", "secret"), SignupResponse.class);
        return response.getUser();
    }

    /** Creates an account on the stub and logs the app in as it. */
    public static User login(String name) {
        return login(signup(name));
    }

    /** Logs the app in as the stub's stored account of user. */
    public static User login(User user) {
        User stored = stored(user);
        new Auth(new DBHandler(RuntimeEnvironment.getApplication())).saveLogin(stored);
        return stored;
    }

    /** Publishes a post on the stub as user and answers the newest post that user has. */
    public static Post newPost(User user, String body, String type) {
        post("api/newPost.php", "user", Integer.toString(user.getId()), "body", body, "type", type,
                "agentCost", "50", "imageList", "[]", "fileList", "[]");
        return posts("mine", user, "").get(0);
    }

    /** The first page of posts of a tab, as user sees it. */
    public static List<Post> posts(String type, User user, String search) {
        return Global.gson.fromJson(post("api/posts.php", "type", type, "user", Integer.toString(user.getId()),
                "page", "1", "search", search), PostListResponse.class).getPosts();
    }

    /** The stored account of the stub, as syncUser.php answers it. */
    public static User stored(User user) {
        return Global.gson.fromJson(post("api/syncUser.php", "user", Integer.toString(user.getId())), SignupResponse.class).getUser();
    }

    public static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
