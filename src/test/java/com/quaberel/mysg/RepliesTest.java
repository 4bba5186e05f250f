package com.quaberel.mysg;

import static com.quaberel.mysg.StubBackend.snackbar;
import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepliesTest {
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.replyText)).getText().toString());
        }
        return texts;
    }

    @Test
    public void repliesAreListedSentAndDeletedByTheirAuthor() {
        StubBackend.start();
        User author = StubBackend.signup("Asker");
        Post post = StubBackend.newPost(author, "Where to renew a passport?", "COMMUNITY");
        StubBackend.post("api/sendReply.php", "text", "At the high commission.", "post_id", Integer.toString(post.getId()),
                "user", Integer.toString(author.getId()));
        User reader = StubBackend.login("Helper");

        Replies replies = Robolectric.buildActivity(Replies.class, new Intent(RuntimeEnvironment.getApplication(), Replies.class)
                .putExtra("post", Global.gson.toJson(post))).setup().get();
        RecyclerView list = replies.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("At the high commission."));

        replies.findViewById(R.id.sendButton).performClick();
        waitFor(() -> "Reply is empty!".equals(snackbar(replies)));

        ((TextView) replies.findViewById(R.id.replyEditText)).setText("Book online first.");
        replies.findViewById(R.id.sendButton).performClick();
        waitFor(() -> texts(list).contains("Book online first."));
        assertEquals("", ((TextView) replies.findViewById(R.id.replyEditText)).getText().toString());

        int mine = texts(list).indexOf("Book online first.");
        list.getChildAt(mine).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !texts(list).contains("Book online first."));
        List<ReplyResponse.Reply> stored = Global.gson.fromJson(StubBackend.post("api/replies.php", "post_id",
                Integer.toString(post.getId()), "page", "1"), ReplyResponse.class).getReplies();
        assertEquals(1, stored.size());
        assertTrue(stored.stream().noneMatch(reply -> reply.getUserId() == reader.getId()));
    }
}
