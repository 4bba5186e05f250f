/*
 * Shows the replies to one post, passed in as JSON under the "post" extra, and lets the user send
 * a new reply. The screen closes if that extra is missing or cannot be parsed. Replies come in
 * pages from the server. loadReplies, the scroll listener, pull-to-refresh and the send callback
 * all share the page and isLoading fields. Page 1 builds a new adapter, and every later page is
 * appended to the current one.
 */
package com.quaberel.mysg;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Core.ReplyAdapter;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.CommonResponse;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.ReplyResponse;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.databinding.ActivityRepliesBinding;

public class Replies extends AppCompatActivity {
    ActivityRepliesBinding binding;
    DBHandler db;
    Auth auth;
    private Global global;
    private Post post;
    /**
     * Stays 0 unless the cached profile parses, and is sent as the user field with each new reply.
     */
    private int userId = 0;
    /**
     * The next page to request. Setting it back to 1 makes the next load replace the list instead
     * of adding to it.
     */
    private int page = 1;
    /**
     * Set at the start of loadReplies and cleared when its response arrives, so the scroll
     * listener does not fire a second request while one is pending.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRepliesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        global = new Global(this, this);
        db = global.getDbHandler();
        auth = new Auth(db);

        Intent intent = getIntent();
        // post is assigned only when every step succeeds, so any missing intent, extras or key
        // leaves it null and the check below closes the screen.
        if (intent != null){
            Bundle extras = intent.getExtras();
            if (extras != null){
                String postData = extras.getString("post");
                if (postData != null){
                    try{
                        post = Global.gson.fromJson(postData, Post.class);
                        // The count in the title comes from the post as it was passed in.
                        binding.topAppBar.setTitle("Replies(" + post.getReplies() + ")");
                    }catch (Exception ex){
                        Log.d("MY_SG-LOG", ex.toString());
                        Toast.makeText(this, "Something is wrong!", Toast.LENGTH_LONG).show();
                        // finish does not end onCreate; post stays null after the exception, so
                        // the check below returns before anything else runs.
                        finish();
                    }
                }
            }
        }
        if (post == null) {
            finish();
            return;
        }

        // Reads the same cached profile key that Main reads, to get the display name for the
        // subtitle and the id used to post.
        String stringUser = db.getSettings(CacheKeys.profile);
        if (stringUser != null){
            try{
                User user = Global.gson.fromJson(stringUser, User.class);
                if (user.getName() != null) binding.topAppBar.setSubtitle("Posting as: " + user.getName());
                this.userId = user.getId();
            }catch (Exception ex){
                Log.d("MY_SG-LOG", ex.toString());
            }
        }

        setSupportActionBar(binding.topAppBar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The button is disabled straight away, and every branch re-enables it, whether the reply
        // is empty, the server succeeds or fails, or parsing throws.
        binding.sendButton.setOnClickListener(view -> {
            binding.sendButton.setEnabled(false);
            if (!binding.replyEditText.getText().toString().isEmpty()){
                String text = binding.replyEditText.getText().toString();

                Net net = new Net(global, response -> {
                    if (response.success){
                        try{
                            CommonResponse commonResponse = Global.gson.fromJson(response.data, CommonResponse.class);
                            // After a successful post, loading restarts at page 1, so the new
                            // reply shows in a rebuilt list.
                            if (commonResponse.isSuccess()){
                                page = 1;
                                loadReplies();

                                runOnUiThread(() -> {
                                    binding.replyEditText.setText("");
                                });
                            }

                            // The server's message is shown whether or not the reply was accepted.
                            runOnUiThread(() -> {
                                global.toast(binding.getRoot(), commonResponse.getMessage(), Snackbar.LENGTH_SHORT);

                                binding.sendButton.setEnabled(true);
                            });

                        }catch (Exception ex){
                            Log.d("MY_SG-LOG", ex.toString());

                            runOnUiThread(() -> {
                                global.toast(binding.getRoot(), "Misc. error!", Snackbar.LENGTH_SHORT);

                                binding.sendButton.setEnabled(true);
                            });
                        }
                    }else{
                        runOnUiThread(() -> {
                            global.toast(binding.getRoot(), "Server error!", Snackbar.LENGTH_SHORT);

                            binding.sendButton.setEnabled(true);
                        });

                    }
                });
                // The reply text is URL-encoded; the post id and user id are numbers sent as they
                // are.
                net.post(Server.replyToPostEndpoint, "text=" + Global.makeUrlSafe(text) + "&post_id=" + post.getId() + "&user=" + userId);

            }else{
                binding.sendButton.setEnabled(true);
                global.toast(binding.getRoot(), "Reply is empty!", Snackbar.LENGTH_SHORT);
            }
        });
        // The layout manager must be set before the scroll listener below casts it to
        // LinearLayoutManager.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadReplies();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();

                    // Loads when the last item is fully on screen. For example, with 20 items,
                    // position 19 becoming visible requests the current page, unless a load is
                    // already running.
                    if (lastVisibleItemPosition == totalItemCount - 1 && !isLoading) {
                        loadReplies();
                    }
                }
            }
        });

        // Pull-to-refresh resets to page 1, so the adapter is replaced rather than added to.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            loadReplies();
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow goes through a confirmation dialog instead of closing the screen at
        // once.
        if (item.getItemId() == android.R.id.home) {
            showExitConfirmationDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showExitConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Exit");

        builder.setMessage("Exiting will discard your changes. Are you sure you want to exit?");

        builder.setPositiveButton("Exit", (dialog, which) -> {
            finish();
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Each call requests the current page, and page only moves forward in the callback. For
     * example, if the first load returns 10 replies, the adapter is built and page becomes 2;
     * scrolling to the end then requests page 2 and appends its replies.
     */
    private void loadReplies(){
        Log.d("MY_SG-LOG", "call: " + page);
        isLoading = true;

        runOnUiThread(() -> {
            binding.swipeRefreshLayout.setRefreshing(true);
        });

        Net net = new Net(global, response -> {
            // The flag is cleared before the result is checked, so a failed load does not block
            // later ones.
            isLoading = false;
            runOnUiThread(() -> {
                binding.swipeRefreshLayout.setRefreshing(false);
            });

            if (response.success){
                // Unlike the send callback, this parse is not wrapped in a try block.
                ReplyResponse replyResponse = Global.gson.fromJson(response.data, ReplyResponse.class);
                if (replyResponse.isSuccess()){
                    if (page == 1){
                        ReplyAdapter adapter = new ReplyAdapter(replyResponse.getReplies(), auth, global);

                        runOnUiThread(() -> {
                            binding.recyclerView.setAdapter(adapter);
                        });
                    }else{
                        // Only a ReplyAdapter is ever set in this activity, which makes the cast
                        // hold; when no adapter is set yet, the page is dropped.
                        ReplyAdapter adapter = (ReplyAdapter) binding.recyclerView.getAdapter();
                        if (adapter != null){
                            runOnUiThread(() -> {
                                adapter.addReplies(replyResponse.getReplies());
                            });
                        }
                    }
                    // An empty page is asked again, so replies added later are still found.
                    if (!replyResponse.getReplies().isEmpty()) page++;
                }else{
                    runOnUiThread(() -> {
                        Toast.makeText(this, "Something is wrong, load failed.", Toast.LENGTH_SHORT).show();
                    });
                }
            }else{
                // A network failure closes the screen, even when it happens while loading a later
                // page.
                Log.d("MY_SG-LOG", response.errorMessage);
                runOnUiThread(() -> {
                    Toast.makeText(this, "Something is wrong!", Toast.LENGTH_SHORT).show();

                    finish();
                });
            }
        });

        // The page number is taken at call time; a second call made before the response arrives
        // would ask for the same page.
        net.post(Server.repliesEndpoint, "post_id=" + post.getId() + "&page=" + page);
    }

}
