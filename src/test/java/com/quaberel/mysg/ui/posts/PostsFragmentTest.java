/*
 * Robolectric tests of the posts list in Main against a stub backend, run on a tall screen so that
 * many rows are laid out at once. Each test creates its own posts through the stub with a word
 * built from System.nanoTime, so it finds only its own posts among those other tests leave behind.
 * bodies reads the rows on screen, while allBodies reads every item in the adapter by binding one
 * holder to each position in turn. row finds a shown post, and search types a word and waits for
 * only matching rows. The tests cover tab filters, dropping answers to a list the user has left,
 * paging with a retry after a failure, likes, the author's actions, reused rows and the image
 * viewer's download.
 */
package com.quaberel.mysg.ui.posts;

import static com.quaberel.mysg.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberel.mysg.Core.PostAdapter;
import com.quaberel.mysg.ImageViewer;
import com.quaberel.mysg.Main;
import com.quaberel.mysg.R;
import com.quaberel.mysg.StubBackend;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class PostsFragmentTest {
    /**
     * Set by openPosts; search and the tests read views from it, so openPosts must run first.
     */
    private Main main;

    @Before
    public void server() {
        StubBackend.start();
    }

    private RecyclerView openPosts() {
        main = StubBackend.open(R.id.nav_posts);
        // The recycler only exists once the posts fragment is inflated; after that the first list
        // request is allowed to finish before the recycler is returned.
        waitFor(() -> main.findViewById(R.id.recycler) != null);
        StubBackend.waitForRequests();
        return main.findViewById(R.id.recycler);
    }

    private static List<String> bodies(RecyclerView recycler) {
        List<String> bodies = new ArrayList<>();
        // Only attached children are read, so posts scrolled off screen are missing from this
        // list.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            bodies.add(((TextView) recycler.getChildAt(i).findViewById(R.id.postBody)).getText().toString());
        }
        return bodies;
    }

    /** The bodies of every post in the list, shown or not. */
    private static List<String> allBodies(RecyclerView recycler) {
        PostAdapter adapter = (PostAdapter) recycler.getAdapter();
        // One holder, of view type 0, is bound to each position in turn and its text is read
        // straight after binding, so the bodies come out in adapter order.
        PostAdapter.PostViewHolder holder = adapter.createViewHolder(recycler, 0);
        List<String> bodies = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.bindViewHolder(holder, i);
            bodies.add(((TextView) holder.itemView.findViewById(R.id.postBody)).getText().toString());
        }
        return bodies;
    }

    private View row(RecyclerView recycler, String body) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (((TextView) row.findViewById(R.id.postBody)).getText().toString().equals(body)) {
                return row;
            }
        }
        // The message lists the shown bodies so that a failure shows what was on screen.
        throw new AssertionError("no post " + body + " in " + bodies(recycler));
    }

    private void search(RecyclerView recycler, String word) {
        ((TextView) main.findViewById(R.id.searchField)).setText(word);
        main.findViewById(R.id.searchButton).performClick();
        // An empty list, or rows from before the search still on screen, keep this waiting; it
        // ends only when every shown body contains the word.
        waitFor(() -> !bodies(recycler).isEmpty() && bodies(recycler).stream().allMatch(b -> b.contains(word)));
    }

    /** Publishes a community and a hiring post with a new word, and answers the word. */
    private static String communityAndHiringPosts(String name) {
        User author = StubBackend.signup(name);
        // For example, "Poster" gives a word such as "poster" followed by the nanosecond count, so
        // each run gets its own word.
        String word = name.toLowerCase() + System.nanoTime();
        StubBackend.newPost(author, word + " community news", "COMMUNITY");
        StubBackend.newPost(author, word + " we hire painters", "HIRE_NEEDED");
        return word;
    }

    @Test
    public void tabsListTheirTypeAndMineNeedsALogin() {
        String word = communityAndHiringPosts("Poster");
        RecyclerView recycler = openPosts();
        // Community is the tab checked on opening, so the community post is shown there and the
        // hiring post is not.
        waitFor(() -> bodies(recycler).contains(word + " community news"));
        assertFalse(bodies(recycler).contains(word + " we hire painters"));

        main.findViewById(R.id.all).performClick();
        waitFor(() -> bodies(recycler).contains(word + " we hire painters") && bodies(recycler).contains(word + " community news"));
        main.findViewById(R.id.hiring).performClick();
        waitFor(() -> bodies(recycler).contains(word + " we hire painters") && !bodies(recycler).contains(word + " community news"));

        // Without a login, the Mine tab shows a toast and Community is checked again.
        main.findViewById(R.id.mine).performClick();
        assertEquals("Login first!", ShadowToast.getTextOfLatestToast());
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.community)).isChecked());
        // its posts come once, though the tab is reloaded when Community is checked
        StubBackend.waitForRequests();
        // Checking Community again reloads the tab, and allBodies counts the whole adapter, so a
        // post added twice would show a count of 2 here.
        assertEquals(1, Collections.frequency(allBodies(recycler), word + " community news"));
    }

    @Test
    public void answersToAListTheUserHasLeftAreDropped() {
        String word = communityAndHiringPosts("Late");
        RecyclerView recycler = openPosts();

        // Hiring is left for Community before either answer is in
        CountDownLatch gate = StubBackend.hold("posts.php");
        // Both clicks come between hold and countDown, so the Hiring and Community requests are
        // both made before either is answered; only Community's posts may end up in the list.
        main.findViewById(R.id.hiring).performClick();
        main.findViewById(R.id.community).performClick();
        gate.countDown();
        StubBackend.waitForRequests();
        assertEquals(1, Collections.frequency(allBodies(recycler), word + " community news"));
        assertFalse(allBodies(recycler).contains(word + " we hire painters"));

        // The block starts a search request on posts.php and returns the activity it used.
        StubBackend.leaveBeforeTheAnswer("posts.php", () -> {
            main.findViewById(R.id.searchButton).performClick();
            return main;
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchAndPagingFindEveryMatchingPost() {
        User author = StubBackend.signup("Pager");
        String word = "page" + System.nanoTime();
        // Twelve posts fill one page of 10 and leave 2 for the next page, newest first, so "post
        // 12" is the top row.
        for (int i = 1; i <= 12; i++) {
            StubBackend.newPost(author, word + " post " + i, "COMMUNITY");
        }
        RecyclerView recycler = openPosts();
        search(recycler, word);
        waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        assertEquals(word + " post 12", bodies(recycler).get(0));

        // the rest comes when the list is scrolled to its end
        // a page that fails is asked again on the next scroll
        StubBackend.answer("posts.php", 500, "");
        recycler.scrollToPosition(9);
        waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        recycler.scrollBy(0, -1);
        waitFor(() -> recycler.getAdapter().getItemCount() == 12);
        // Scrolling to position 11 lays out the last row, which holds the oldest post, "post 1".
        recycler.scrollToPosition(11);
        waitFor(() -> bodies(recycler).contains(word + " post 1"));
    }

    @Test
    public void aLoggedInUserLikesAndUnlikes() {
        User author = StubBackend.signup("Liked");
        String word = "like" + System.nanoTime();
        Post post = StubBackend.newPost(author, word, "COMMUNITY");
        // The author only signs up, while the reader is the one logged in, so the like is made by
        // the reader.
        User reader = StubBackend.login("Reader");
        RecyclerView recycler = openPosts();
        search(recycler, word);

        row(recycler, word).findViewById(R.id.like).performClick();
        waitFor(() -> row(recycler, word).findViewById(R.id.unlike).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) row(recycler, word).findViewById(R.id.likesCount)).getText().toString());
        // Asking the stub as the reader checks that the like was stored, not only shown.
        assertTrue(StubBackend.posts("all", reader, word).get(0).isLiked());

        row(recycler, word).findViewById(R.id.unlike).performClick();
        waitFor(() -> row(recycler, word).findViewById(R.id.like).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) row(recycler, word).findViewById(R.id.likesCount)).getText().toString());
        assertFalse(StubBackend.posts("all", reader, word).get(0).isLiked());
        assertEquals(post.getId(), StubBackend.posts("all", reader, word).get(0).getId());
    }

    @Test
    public void theAuthorDeletesAPostAndSwitchesHiring() {
        // The author is the one logged in, so the Mine tab lists both posts with their owner
        // actions.
        User author = StubBackend.login("Owner");
        String word = "own" + System.nanoTime();
        StubBackend.newPost(author, word + " hiring", "HIRE_NEEDED");
        StubBackend.newPost(author, word + " remove me", "COMMUNITY");
        RecyclerView recycler = openPosts();
        main.findViewById(R.id.mine).performClick();
        waitFor(() -> bodies(recycler).contains(word + " remove me") && bodies(recycler).contains(word + " hiring"));

        TextView stillHiring = row(recycler, word + " hiring").findViewById(R.id.stillHiring);
        assertEquals("Still Hiring", stillHiring.getText().toString());
        // Each switch needs the confirm dialog accepted. The first switch expires the post (the
        // stub stores is_active as "false") and the label turns to "Expired"; the second switch
        // brings it back to "true".
        stillHiring.performClick();
        StubBackend.confirm();
        waitFor(() -> "The post is expired.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("false", StubBackend.posts("mine", author, word + " hiring").get(0).getIs_active());
        waitFor(() -> ((TextView) row(recycler, word + " hiring").findViewById(R.id.stillHiring)).getText().toString().equals("Expired"));
        row(recycler, word + " hiring").findViewById(R.id.stillHiring).performClick();
        StubBackend.confirm();
        waitFor(() -> "true".equals(StubBackend.posts("mine", author, word + " hiring").get(0).getIs_active()));

        // Deleting removes the row from the list and the post from the stub.
        row(recycler, word + " remove me").findViewById(R.id.delete).performClick();
        StubBackend.confirm();
        waitFor(() -> !bodies(recycler).contains(word + " remove me"));
        assertTrue(StubBackend.posts("mine", author, word + " remove me").isEmpty());
    }

    @Test
    public void aReusedRowSwitchesOnlyTheUsersOwnHiringPost() {
        String word = "reuse" + System.nanoTime();
        StubBackend.newPost(StubBackend.signup("Other"), word + " theirs", "HIRE_NEEDED");
        StubBackend.newPost(StubBackend.login("Mine"), word + " mine", "HIRE_NEEDED");
        RecyclerView recycler = openPosts();
        main.findViewById(R.id.hiring).performClick();
        search(recycler, word);

        PostAdapter adapter = (PostAdapter) recycler.getAdapter();
        // One holder is bound first to the user's own hiring post and then to someone else's, as a
        // recycled row would be. A click on the reused holder must open no dialog, so the count of
        // shown dialogs stays the same.
        PostAdapter.PostViewHolder holder = adapter.createViewHolder(recycler, 0);
        adapter.bindViewHolder(holder, allBodies(recycler).indexOf(word + " mine"));
        adapter.bindViewHolder(holder, allBodies(recycler).indexOf(word + " theirs"));
        int dialogs = ShadowDialog.getShownDialogs().size();
        holder.itemView.findViewById(R.id.stillHiring).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPostImageOpensTheViewerWhichDownloadsIt() {
        User author = StubBackend.signup("Painter");
        String earlier = "earlier" + System.nanoTime();
        String word = "image" + System.nanoTime();
        // The post is sent straight to newPost.php with one image named in imageList, an agentCost
        // of 0 and an empty fileList.
        StubBackend.post("api/newPost.php", "user", Integer.toString(author.getId()), "body", earlier, "type", "COMMUNITY",
                "agentCost", "0", "imageList", "[\"floor.png\"]", "fileList", "[]");
        RecyclerView recycler = openPosts();
        search(recycler, earlier);
        // the row that showed the earlier post's image is reused for this one
        StubBackend.post("api/newPost.php", "user", Integer.toString(author.getId()), "body", word, "type", "COMMUNITY",
                "agentCost", "0", "imageList", "[\"wall.png\"]", "fileList", "[]");
        // The row reused from the earlier post must now open this post's image.
        search(recycler, word);
        ViewGroup slider = row(recycler, word).findViewById(R.id.postImageSlider);
        waitFor(() -> slider.getChildCount() > 0);
        slider.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), open.getComponent().getClassName());
        // The viewer gets the stub root plus "api/uploads/" and the file name. It must be
        // wall.png, not the floor.png the row showed before.
        assertEquals(StubBackend.root() + "api/uploads/wall.png", open.getStringExtra("url"));

        // The viewer is built from the captured intent, so it receives the same url extra.
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, open).setup().get();
        viewer.findViewById(R.id.download).performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued with the DownloadManager, for the same url, and a
        // "Downloading…" toast is shown.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(open.getStringExtra("url"), shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals("Downloading…", ShadowToast.getTextOfLatestToast());
    }
}
