/*
 * Robolectric tests for the post editor: attaching images and files, publishing a hiring post with
 * a fee, and editing an existing post. Each test logs a user in on StubBackend and opens
 * CreatePost with an intent. pick fakes the document picker: it registers content on the shadow
 * ContentResolver and sends the result back to the activity. After publishing, newest reads the
 * post back from the backend so its stored fields can be checked.
 */
package com.quaberel.mysg;

import static com.quaberel.mysg.StubBackend.type;
import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {
    /**
     * The logged-in author, used again by newest to list this user's posts.
     */
    private User user;

    @Before
    public void login() {
        StubBackend.start();
        user = StubBackend.login("Writer");
    }

    private static CreatePost open(Intent intent) {
        return Robolectric.buildActivity(CreatePost.class, intent).setup().get();
    }

    /** Picks a document in the picker that the button opens, as the document picker would answer. */
    private static void pick(CreatePost post, int button, String name, byte[] content) {
        // The click comes first so the activity has launched its picker. The content is registered
        // before the result is delivered, so the uri can be read as soon as the result arrives.
        post.findViewById(button).performClick();
        Uri uri = Uri.parse("content://picked.documents/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        // The cursor answers only the display-name query. DISPLAY_NAME maps to column 0, any other
        // column is -1, and getString returns the picked name for whatever column is asked.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return name;
            }

            @Override
            public void close() {
            }
        });
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        // Confirms the button started the system document picker rather than some other chooser.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private Post newest() {
        // Element 0 of the user's mine list is treated as the post just published or edited.
        return StubBackend.posts("mine", user, "").get(0);
    }

    @Test
    public void uploadsShowInTheirCardsAndCanBeRemoved() throws IOException {
        // A real PNG from the stub server's resources, so image handling gets valid image bytes.
        byte[] png = StubServer.class.getResourceAsStream("uploads/links/mom.png").readAllBytes();
        CreatePost post = open(new Intent(RuntimeEnvironment.getApplication(), CreatePost.class));
        pick(post, R.id.selectImage, "first.png", png);
        waitFor(() -> post.findViewById(R.id.imageCard1).getVisibility() == View.VISIBLE);
        // Cards fill in order: the first image shows card 1 and leaves card 2 hidden.
        assertEquals(View.GONE, post.findViewById(R.id.imageCard2).getVisibility());
        pick(post, R.id.selectImage, "second.png", png);
        waitFor(() -> post.findViewById(R.id.imageCard2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post.findViewById(R.id.imageCard3).getVisibility());

        pick(post, R.id.selectFile, "notes.pdf", "notes".getBytes());
        ViewGroup files = post.findViewById(R.id.fileList);
        waitFor(() -> files.getChildCount() == 1);
        assertEquals("notes.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.fileName)).getText().toString());
        // The five bytes of notes are shown as 5 B.
        assertEquals("5 B", ((TextView) files.getChildAt(0).findViewById(R.id.fileSize)).getText().toString());

        post.findViewById(R.id.imageCard1).performClick();
        StubBackend.confirm();
        assertEquals(View.GONE, post.findViewById(R.id.imageCard1).getVisibility());
        // the freed card takes the next image
        pick(post, R.id.selectImage, "third.png", png);
        waitFor(() -> post.findViewById(R.id.imageCard1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, post.findViewById(R.id.imageCard3).getVisibility());

        type(post, R.id.postContent, "Photos of the new site");
        post.findViewById(R.id.publishButton).performClick();
        waitFor(post::isFinishing);
        Post published = newest();
        assertEquals(2, published.getImageList().size());
        // The published order follows when the images were added, not card position. second.png in
        // card 2 comes before third.png in card 1, and first.png, which was removed, is absent.
        assertTrue(published.getImageList().get(0).endsWith("second.png"));
        assertTrue(published.getImageList().get(1).endsWith("third.png"));
        assertEquals("notes.pdf", published.getFileList().get(0).getName());
    }

    @Test
    public void publishingAHiringPostNeedsAPlainNumberFee() {
        CreatePost post = open(new Intent(RuntimeEnvironment.getApplication(), CreatePost.class));
        type(post, R.id.postContent, "Need two welders in Tuas");
        post.findViewById(R.id.lookingToHire).performClick();
        // Choosing the hiring type reveals the fee field.
        assertEquals(View.VISIBLE, post.findViewById(R.id.agentFeeInputLayout).getVisibility());
        type(post, R.id.agentFee, "$1,000");
        post.findViewById(R.id.publishButton).performClick();
        // $1,000 contains a symbol and a comma, so publishing is refused with this toast and the
        // activity stays open.
        assertEquals("Make sure fee is a number(e.g 100), do not add symbol!", ShadowToast.getTextOfLatestToast());

        type(post, R.id.agentFee, "1000");
        post.findViewById(R.id.publishButton).performClick();
        waitFor(post::isFinishing);
        assertEquals("Published successfully", ShadowToast.getTextOfLatestToast());
        Post published = newest();
        assertEquals("Need two welders in Tuas", published.getBody());
        assertEquals("HIRE_NEEDED", published.getType());
        // The accepted text 1000 is stored as the number 1000.
        assertEquals(1000, published.getAgent_fee());
    }

    @Test
    public void editingAPostChangesItInPlace() {
        Post existing = StubBackend.newPost(user, "Looking for a driver job", "JOB_NEEDED_POST");
        CreatePost post = open(new Intent(RuntimeEnvironment.getApplication(), CreatePost.class)
                .putExtra("post", Global.gson.toJson(existing)));
        assertEquals("Edit Post", ((TextView) post.findViewById(R.id.title)).getText().toString());
        assertEquals("Looking for a driver job", ((TextView) post.findViewById(R.id.postContent)).getText().toString());
        assertTrue(((android.widget.RadioButton) post.findViewById(R.id.lookingForJob)).isChecked());

        type(post, R.id.postContent, "Looking for a driver job, class 3 licence");
        post.findViewById(R.id.publishButton).performClick();
        waitFor(post::isFinishing);
        Post edited = newest();
        // The same id shows the edit replaced the post rather than creating a new one.
        assertEquals(existing.getId(), edited.getId());
        assertEquals("Looking for a driver job, class 3 licence", edited.getBody());
    }
}
