/*
 * Drives the Replies screen against the stub. Posts and replies are seeded with direct form posts,
 * the app is logged in through the stored settings, and the screen gets the post as JSON in its
 * "post" extra. The tests send, list and delete replies through the UI. They also check that the
 * screen closes without a post, and that scrolling at the list's end twice while the next page is
 * pending still loads that page only once.
 */
package com.quaberel.mysg;

import static com.quaberel.mysg.StubBackend.snackbar;
import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.ReplyResponse;
import com.quaberel.mysg.DataClasses.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * A 4000dp-tall screen lays out every reply row at once, so texts sees the whole list; the paging
 * test overrides this with a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class RepliesTest {
    /**
     * Reads only the rows attached as children, which on a short screen are just those laid out,
     * not every adapter item.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.replyText)).getText().toString());
        }
        return texts;
    }

    /**
     * The post goes in as JSON made by the same Gson instance the app uses to read it back.
     */
    private static Replies open(Post post) {
        return Robolectric.buildActivity(Replies.class, new Intent(RuntimeEnvironment.getApplication(), Replies.class)
                .putExtra("post", Global.gson.toJson(post))).setup().get();
    }

    @Test
    public void repliesAreListedSentAndDeletedByTheirAuthor() {
        StubBackend.start();
        User author = StubBackend.signup("Asker");
        Post post = StubBackend.newPost(author, "Where to renew a passport?", "COMMUNITY");
        StubBackend.post("api/sendReply.php", "text", "At the high commission.", "post_id", Integer.toString(post.getId()),
                "user", Integer.toString(author.getId()));
        // Logging in as a second user makes only the replies sent through the screen the current
        // user's, so the delete button is checked on those.
        User reader = StubBackend.login("Helper");

        Replies replies = open(post);
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("At the high commission."));

        replies.findViewById(R.id.sendButton).performClick();
        // Sending with an empty field must show this snackbar rather than post a reply.
        waitFor(() -> "Reply is empty!".equals(snackbar(replies)));

        ((TextView) replies.findViewById(R.id.replyEditText)).setText("Book online first.");
        replies.findViewById(R.id.sendButton).performClick();
        waitFor(() -> texts(list).contains("Book online first."));
        // A successful send empties the input field, which the next setText then fills.
        assertEquals("", ((TextView) replies.findViewById(R.id.replyEditText)).getText().toString());
        ((TextView) replies.findViewById(R.id.replyEditText)).setText("Bring two photos.");
        replies.findViewById(R.id.sendButton).performClick();
        waitFor(() -> texts(list).contains("Bring two photos."));

        int mine = texts(list).indexOf("Book online first.");
        // The holder of the deleted row is kept so it can be bound again to another row after the
        // deletion.
        RecyclerView.ViewHolder deleted = list.getChildViewHolder(list.getChildAt(mine));
        list.getChildAt(mine).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(list).contains("Book online first."));
        // The stub's first page now holds the seeded reply and "Bring two photos.", which makes 2
        // entries.
        List<ReplyResponse.Reply> stored = Global.gson.fromJson(StubBackend.post("api/replies.php", "post_id",
                Integer.toString(post.getId()), "page", "1"), ReplyResponse.class).getReplies();
        assertEquals(2, stored.size());
        assertTrue(stored.stream().noneMatch(reply -> reply.getText().equals("Book online first.")));
        // the deleted row, reused for the user's other reply, can delete again
        list.getAdapter().bindViewHolder(deleted, texts(list).indexOf("Bring two photos."));
        assertTrue(deleted.itemView.findViewById(R.id.delete).isEnabled());
    }

    @Test
    public void withoutItsPostTheScreenCloses() {
        StubBackend.start();
        Replies replies = Robolectric.buildActivity(Replies.class, new Intent(RuntimeEnvironment.getApplication(), Replies.class)).setup().get();
        // No "post" extra is given, so the screen has nothing to show and finishes during setup.
        assertTrue(replies.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachPageOfRepliesIsAskedForOnce() {
        StubBackend.start();
        User author = StubBackend.signup("Busy");
        Post post = StubBackend.newPost(author, "Any cheap lunch near Tuas?", "COMMUNITY");
        // Twelve replies make the first page of 10 plus a second page of 2.
        for (int i = 1; i <= 12; i++) {
            StubBackend.post("api/sendReply.php", "text", "Reply " + i, "post_id", Integer.toString(post.getId()),
                    "user", Integer.toString(author.getId()));
        }
        Replies replies = open(post);
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);

        // the end of the list is reached and scrolled at again before the next page is in
        CountDownLatch gate = StubBackend.hold("replies.php");
        list.scrollToPosition(9);
        // Running the main looper lets the scroll callbacks fire the request for page two, which
        // is now held.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollBy(0, -1);
        // The second scroll at the end repeats the trigger while that request is still pending.
        list.scrollBy(0, 1);
        gate.countDown();
        StubBackend.waitForRequests();
        // Ten from page one plus two from page two; a count above 12 would mean page two was added
        // more than once.
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
