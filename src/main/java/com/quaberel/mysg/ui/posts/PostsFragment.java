/*
 * Shows a paged list of posts from the server, filtered by a post type chosen in a radio group, an
 * optional search term and the logged-in user's id. The first view creation, filter changes,
 * searches and swipe-refresh all go through resetAndLoadPosts, which empties the shared list,
 * bumps listVersion and requests page 1. Scrolling to the end raises page and calls loadPosts for
 * the next one. loadPosts posts a form body through Net, drops answers made stale by a later
 * reset, parses current ones with Gson and appends them on the UI thread. error() steps page back
 * and shows a toast.
 */
package com.quaberel.mysg.ui.posts;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Core.PostAdapter;
import com.quaberel.mysg.CreatePost;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.PostListResponse;
import com.quaberel.mysg.R;
import com.quaberel.mysg.databinding.FragmentPostsBinding;

import java.util.ArrayList;
import java.util.List;

public class PostsFragment extends Fragment {

    private FragmentPostsBinding binding;
    private Global global;
    private Auth auth;
    private DBHandler db;
    /**
     * Sent as the type= field; the radio listener sets it to all, seeking, hiring, community or
     * mine.
     */
    private String type = "community";
    /**
     * Stays 0 when nobody is logged in, and is sent as user= either way.
     */
    private int userId = 0;
    /**
     * One-based page of the latest request; raised before a next-page load and lowered again by
     * error().
     */
    private int page = 1;
    /**
     * Set by loadPosts and cleared only by a current answer, so the scroll listener cannot start a
     * second request while one is pending.
     */
    private boolean isLoading = false;
    /** Counts resets, so an answer to a request made before the latest reset is dropped. */
    private int listVersion = 0;
    /**
     * Cleared once a page comes back empty or page reaches total_pages; only a reset sets it back.
     */
    private boolean hasMorePages = true;
    /**
     * The same list instance is handed to the adapter, so the list is changed in place and then
     * notified, never replaced.
     */
    private List<Post> postList = new ArrayList<>();
    private PostAdapter adapter;
    private String searchTerm = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPostsBinding.inflate(inflater);

        binding.button.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), CreatePost.class));
        });

        global = new Global(getActivity(), getContext());
        db = global.getDbHandler();
        auth = new Auth(db);

        if (auth.isLoggedIn()) {
            userId = auth.getUser().getId();
        }

        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new PostAdapter(postList, auth, global);
        binding.recycler.setAdapter(adapter);

        binding.postType.setOnCheckedChangeListener((radioGroup, checkedId) -> {

            // Changing the filter drops any search term, both in the request and in the text
            // field.
            searchTerm = "";
            global.getActivity().runOnUiThread(() -> binding.searchField.setText(""));

            if (checkedId == R.id.all) {
                type = "all";
            }

            if (checkedId == R.id.seeking) {
                type = "seeking";
            }

            if (checkedId == R.id.hiring) {
                type = "hiring";
            }

            if (checkedId == R.id.community) {
                type = "community";
            }

            // Without a login the group is switched back to community. That re-fires this listener
            // with the community id, and that call does the reset, so this one returns without
            // loading.
            if (checkedId == R.id.mine) {
                if (auth.isLoggedIn()) {
                    type = "mine";
                } else {
                    global.getActivity().runOnUiThread(() -> {
                        Toast.makeText(global.getContext(), global.getContext().getText(R.string.login_first), Toast.LENGTH_SHORT).show();
                        binding.community.setChecked(true);
                        type = "community";
                    });
                    return;
                }
            }

            resetAndLoadPosts();
        });

        binding.searchButton.setOnClickListener(view -> {
            searchTerm = binding.searchField.getText().toString();
            resetAndLoadPosts();
        });


        binding.swipeRefresh.setOnRefreshListener(this::resetAndLoadPosts);

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recycler.getLayoutManager();

                if (layoutManager != null && !isLoading && hasMorePages) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // Reached the end of the list: fetch the next page
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        page++;
                        loadPosts();
                    }
                }
            }
        });


        resetAndLoadPosts();

        return binding.getRoot();
    }

    private void resetAndLoadPosts() {
        page = 1;
        hasMorePages = true;
        // Any request still pending now carries an older version and its answer will be ignored.
        listVersion++;
        postList.clear();
        // The adapter is notified at once so it never shows rows from the cleared list.
        adapter.notifyDataSetChanged();
        loadPosts();
    }

    private void loadPosts() {
        isLoading = true;
        global.getActivity().runOnUiThread(() -> binding.swipeRefresh.setRefreshing(true));
        // Captured so the callback can tell whether a reset happened after this request was sent.
        int version = listVersion;

        Net net = new Net(global, response -> {
            // A stale answer leaves isLoading and the spinner alone, because the newer request set
            // them and will clear them.
            if (version != listVersion) return;
            isLoading = false;
            global.getActivity().runOnUiThread(() -> {
                // The view may already be destroyed when the answer arrives; binding is null then.
                if (binding != null) binding.swipeRefresh.setRefreshing(false);
            });

            if (response.success) {
                Log.d("MY_SG-LOG", response.data);

                try {
                    PostListResponse postListResponse = Global.gson.fromJson(response.data, PostListResponse.class);
                    if (postListResponse.isSuccess()) {

                        List<Post> newPosts = postListResponse.getPosts();

                        if (newPosts.isEmpty() && page == 1) {
                            global.getActivity().runOnUiThread(() -> Toast.makeText(global.getContext(), "No posts!", Toast.LENGTH_LONG).show());
                        }

                        // Example: page 3 with total_pages 3 stops further paging, as does an
                        // empty page at any position.
                        if (newPosts.isEmpty() || page >= postListResponse.getPagination().getTotal_pages()) {
                            hasMorePages = false;
                        }

                        // postList is the same list the adapter holds, so appending on the UI
                        // thread, where resets run, and notifying is enough.
                        global.getActivity().runOnUiThread(() -> {
                            // Checked again, since a reset may run between this answer and the
                            // queued UI task.
                            if (version != listVersion) return;
                            postList.addAll(newPosts);
                            adapter.notifyDataSetChanged();
                        });

                    } else {
                        error();
                    }
                } catch (Exception e) {
                    Log.d("MY_SG-LOG", e.toString());
                    error();
                }
            } else {
                error();
            }
        });

        // Only the search term is passed through makeUrlSafe; type, user and page are put in as
        // they are.
        net.post(Server.postsEndpoint, "type=" + type + "&user=" + userId + "&page=" + page + "&search=" + Global.makeUrlSafe(searchTerm));
    }

    private void error() {
        // The failed page is asked again on the next scroll.
        if (page > 1) page--;
        global.getActivity().runOnUiThread(() -> Toast.makeText(global.getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped here so the network callback's null check sees that the view is gone.
        binding = null;
    }
}
