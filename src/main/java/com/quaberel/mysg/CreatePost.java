/*
 * Lets a logged-in user write a new post or edit an existing one, attach up to three images and up
 * to three other files, and publish it all in one form-encoded request. onCreate reads any passed
 * post JSON and the cached profile, wires the buttons, and clears the private post folder left
 * from earlier runs. Picking a file runs pickFile, then the launcher callback copies the chosen
 * content into that folder and passes it to processFile on a new thread. processFile uploads the
 * file and adds the returned server name to image or fileList. The publish handler sends both
 * lists as JSON, and onDestroy deletes the copies made in this session.
 */
package com.quaberel.mysg;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.quaberel.mysg.Core.DBHandler;
import com.quaberel.mysg.Core.FileUploader;
import com.quaberel.mysg.Core.Global;
import com.quaberel.mysg.Core.Net;
import com.quaberel.mysg.Custom.Auth;
import com.quaberel.mysg.Custom.CacheKeys;
import com.quaberel.mysg.Custom.Popup;
import com.quaberel.mysg.Custom.Server;
import com.quaberel.mysg.DataClasses.FileCallback;
import com.quaberel.mysg.DataClasses.Post;
import com.quaberel.mysg.DataClasses.PostFile;
import com.quaberel.mysg.DataClasses.PostResponse;
import com.quaberel.mysg.DataClasses.User;
import com.quaberel.mysg.databinding.ActivityCreatePostBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CreatePost extends AppCompatActivity {

    Auth auth;
    ActivityCreatePostBinding binding;
    DBHandler db;
    private Global global;
    /**
     * Zero until the cached profile is parsed; processFile refuses uploads while it is still zero,
     * and publish sends it as the user parameter.
     */
    private int userId = 0;
    /**
     * Empty for a new post; when editing it holds "&post_id=" plus the id, appended as is to the
     * publish body, so only edit mode sends a post id.
     */
    private String editPrefix = "";
    /**
     * Server names of uploaded images, sent as a JSON array on publish; deleteImage removes
     * entries by this name.
     */
    List<String> image = new ArrayList<>();
    /**
     * Entries for uploaded non-image files; each entry is the same object bound to its preview
     * card, so deleteFile can remove it by reference.
     */
    List<PostFile> fileList = new ArrayList<>();
    /**
     * Set by the two picker buttons just before pickFile; it picks the MIME filter and is read
     * again when processFile starts the upload, so it reflects the button pressed last.
     */
    boolean isImage = true;

    /**
     * Becomes true after the first image preview shows the tap/hold tip, so that popup appears
     * once per activity instance.
     */
    boolean imageTip = false;
    /**
     * Local copies made by the picker in this session, deleted again in onDestroy.
     */
    List<File> fileCache = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCreatePostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        global = new Global(this, CreatePost.this);
        db = global.getDbHandler();

        auth = new Auth(db);

        // The return is needed because finish() does not stop onCreate; no listener or cleanup
        // below runs for a logged-out user.
        if (!auth.isLoggedIn()) {
            Toast.makeText(this, "You must login first!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        final Intent data = getIntent(); // get incoming intents

        if (data != null) {
            final Bundle extras = data.getExtras();
            if (extras != null) {
                final String postData = extras.getString("post"); // get post data if it was passed
                if (postData != null) {
                    try {
                        // A parse failure is only logged and leaves the form in new-post mode,
                        // because editPrefix is set after every field has been filled.
                        final Post post = Global.gson.fromJson(postData, Post.class);

                        binding.postContent.setText(post.getBody()); // populate post body

                        // JOB_NEEDED_POST checks the job option, HIRE_NEEDED also restores and
                        // shows the agent fee; any other type keeps the default selection.
                        if (post.getType().equals("JOB_NEEDED_POST")) { // if its type is job, check the job option
                            binding.lookingForJob.setChecked(true);
                        } else if (post.getType().equals("HIRE_NEEDED")) { // if its hiring type, fill in agent fee too
                            binding.agentFee.setText(Integer.toString(post.getAgent_fee()));
                            binding.agentFeeInputLayout.setVisibility(View.VISIBLE);
                            binding.lookingToHire.setChecked(true);
                        }
                        // else it is COMMUNITY, no more additional data needed

                        binding.title.setText("Edit Post");
                        // For example, a post with id 42 gives "&post_id=42".
                        editPrefix = "&post_id=" + post.getId();
                    } catch (final Exception e) {
                        Log.d("MY_SG-LOG", e.toString());
                    }
                }
            }
        }

        // The cached profile JSON supplies the display name and the user id; if it is missing or
        // cannot be parsed, userId stays 0.
        String user = db.getSettings(CacheKeys.profile);
        if (user != null) {
            try {
                final User userData = Global.gson.fromJson(user, User.class);
                if (userData.getName() != null) {
                    binding.subtitle.setText("Posting as: " + userData.getName());
                }
                userId = userData.getId();

            } catch (Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }

        binding.back.setOnClickListener(v -> showExitConfirmationDialog());

        binding.jobOptionsGroup.setOnCheckedChangeListener((group, checkedId) -> { // show the agent fee field only when trying to hire
            // Only lookingToHire shows the fee field; choosing either other option hides it again.
            if (checkedId == R.id.lookingToHire) {
                binding.agentFeeInputLayout.setVisibility(View.VISIBLE);
            } else {
                binding.agentFeeInputLayout.setVisibility(View.GONE);
            }
        });

        binding.publishButton.setOnClickListener(v -> {
            // check if user input is valid
            if (binding.postContent.getText() == null) {
                Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                return;
            }

            if (binding.jobOptionsGroup.getCheckedRadioButtonId() == R.id.lookingToHire) {// if hiring is selected, check the agent fee field
                if (binding.agentFee.getText() == null) {
                    Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // make data into string readable, then build the URL
            final String body = binding.postContent.getText().toString(); // get post
            String type; // get type selected

            // The type starts as JOB_NEEDED_POST or COMMUNITY and becomes HIRE_NEEDED only after
            // the fee parses, so a hiring post is never sent with an unparsed fee.
            if (binding.jobOptionsGroup.getCheckedRadioButtonId() == R.id.lookingForJob) { // get selected job type
                type = "JOB_NEEDED_POST";
            } else {
                type = "COMMUNITY";
            }

            final int agentCost; // if hiring is selected, check if agent fee is valid
            if (binding.jobOptionsGroup.getCheckedRadioButtonId() == R.id.lookingToHire) {
                final String agent = String.valueOf(binding.agentFee.getText());
                if (agent.isEmpty()) {
                    Toast.makeText(global.getContext(), "Enter agent fee!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    try {
                        // For example "100" gives 100, while "100$", "1,000" or a value past the
                        // int range throws and shows the number-only hint.
                        agentCost = Integer.parseInt(agent);
                        type = "HIRE_NEEDED";
                    } catch (final Exception e) {
                        Toast.makeText(global.getContext(), "Make sure fee is a number(e.g 100), do not add symbol!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            } else {
                agentCost = 0;
            }

            // Disabled so a second tap cannot send the post again; error() turns it back on, and
            // success finishes the activity.
            binding.publishButton.setEnabled(false);

            global.toast(binding.getRoot(), getString(R.string.publishing), Snackbar.LENGTH_SHORT);

            // The callback can run off the main thread, which is why both success and error() go
            // through runOnUiThread. The body joins user, URL-escaped text, type, agentCost,
            // editPrefix and URL-escaped JSON arrays of image names and file entries, e.g.
            // "user=7&body=Hi&type=COMMUNITY&agentCost=0&imageList=...&fileList=...".
            new Net(global, response -> {
                if (response.success) { // handle result
                    Log.d("MY_SG-LOG", response.data);
                    try {
                        final PostResponse result = Global.gson.fromJson(response.data, PostResponse.class);

                        if (result.isSuccess()) {
                            runOnUiThread(() -> {
                                Toast.makeText(global.getContext(), getString(R.string.published_successfully), Toast.LENGTH_SHORT).show();
                                finish();
                            });
                        } else {
                            error();
                        }

                    } catch (final Exception e) {
                        Log.d("MY_SG-LOG", e.toString());
                        error();
                    }
                } else {
                    error();
                }

            }).post(Server.newPostEndpoint, "user=" + userId + "&body=" + Global.makeUrlSafe(body) + "&type=" + type + "&agentCost=" + agentCost + editPrefix + "&imageList=" + Global.makeUrlSafe(Global.gson.toJson(image)) + "&fileList=" + Global.makeUrlSafe(Global.gson.toJson(fileList)));
        });


        binding.selectImage.setOnClickListener(v -> { // image picker user input
            isImage = true;
            // Counts only finished uploads, since image grows in onUploadComplete; the limit is
            // three.
            if (image.size() >= 3) {
                global.toast(binding.getRoot(), getString(R.string.can_not_post_more_than_3_images), Snackbar.LENGTH_SHORT);
                return;
            }

            pickFile();
        });

        binding.selectFile.setOnClickListener(v -> { // file picker user input
            isImage = false;

            if (fileList.size() >= 3) {
                global.toast(binding.getRoot(), getString(R.string.can_not_upload_more_than_3_files), Snackbar.LENGTH_SHORT);
                return;
            }

            pickFile();
        });

        // Clears copies left in the post folder by earlier sessions; listFiles returns null on an
        // I/O error, which requireNonNull turns into an exception that is logged.
        final File appDir = new File(getFilesDir() + "/post");
        if (appDir.exists()) { // clean files from previous uses
            try {
                for (final File file : Objects.requireNonNull(appDir.listFiles())) {
                    boolean deleted = file.delete();
                    if (!deleted) {
                        Log.d("MY_SG-LOG", "Failed to delete file: " + file.getName());
                    }
                }
            } catch (final Exception e) {
                Log.d("MY_SG-LOG", e.toString());
            }
        }

        // Back gestures and the system back button go to the same confirmation dialog instead of
        // closing straight away.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { // exit intercept
            @Override
            public void handleOnBackPressed() {
                showExitConfirmationDialog();
            }
        });
    }

    /**
     * Registered as a field initializer so the registration happens before the activity starts, as
     * the Activity Result API requires. Copying runs on the main thread; only the upload moves to
     * a new thread.
     */
    private final ActivityResultLauncher<Intent> filePickerLauncher = registerForActivityResult( // to get the file to upload
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    final Uri fileUri = result.getData().getData();
                    if (fileUri != null) { // copy the file to app data for processing
                        try {
                            // The content URI is read through the resolver and turned into a real
                            // File, so FileUploader can measure and send it.
                            final File copiedFile = copyFileToAppData(fileUri); // handle the file
                            fileCache.add(copiedFile);
                            new Thread(() -> processFile(copiedFile)).start(); // upload file

                        } catch (final IOException e) {
                            Log.e("FilePicker", "Error copying file to app data", e);
                        }
                    }
                }
            });

    public void pickFile() { // launch file picker
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE offers only items that can be opened as a
        // stream.
        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (isImage) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
        }
        filePickerLauncher.launch(intent);
    }

    /**
     * Copies the content behind fileUri into filesDir/post under its display name, creating the
     * folder if needed, and returns the new file; it throws if the stream cannot be opened or
     * written.
     */
    private File copyFileToAppData(Uri fileUri) throws IOException {
        final ContentResolver contentResolver = getContentResolver();
        final InputStream inputStream = contentResolver.openInputStream(fileUri);

        if (inputStream == null) {
            throw new FileNotFoundException("Could not open input stream for URI: " + fileUri);
        }

        final File appDataDir = new File(getFilesDir() + "/post");
        if (!appDataDir.exists()) {
            boolean created = appDataDir.mkdirs();
            if (!created) {
                Log.d("MY_SG-LOG", "Failed to create directory: " + appDataDir.getAbsolutePath());
            }
        }

        // keep only the last path segment so the name cannot leave the post directory
        final File newFile = new File(getFilesDir() + "/post", new File(getFileName(fileUri)).getName());
        // try-with-resources closes both streams even when a read or write throws.
        try (inputStream; final FileOutputStream outputStream = new FileOutputStream(newFile)) {
            final byte[] buffer = new byte[1024];
            int bytesRead;
            // read returns -1 at end of stream; each pass writes only the bytesRead bytes filled
            // in this 1 KB chunk.
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }

        return newFile;
    }

    /**
     * Reads the DISPLAY_NAME column of the first row; it falls back to "file" when there is no row
     * or no such column.
     */
    private String getFileName(final Uri uri) {
        String result = "file";

        try (final Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) {
                    result = cursor.getString(index);
                }
            }
        }
        return result;
    }

    /**
     * Runs on a background thread: it checks that the file exists, that userId is set and that the
     * size fits, then uploads and routes the result to the matching preview. Every view change
     * goes through global.ui or runOnUiThread.
     */
    private void processFile(final File file) {
        if (file.exists()) {
            if (userId == 0) {
                global.ui(() -> Toast.makeText(this, global.getContext().getString(R.string.user_is_invalid), Toast.LENGTH_SHORT).show());
                return;
            }

            // 10 * 1024 * 1024 = 10,485,760 bytes; a file of exactly that size still passes, and a
            // larger copy is deleted at once.
            if (file.length() > 10 * 1024 * 1024) { // check if file size is above 10MB if yes, its too large to upload
                global.ui(() -> {
                    Popup.showPopUp(global.getContext(), getString(R.string.create_post), global.getContext().getString(R.string.file_is_too_large_10mb_is_max_limit));
                });

                boolean deleted = file.delete(); // cleanup
                if (!deleted) {
                    Log.d("MY_SG-LOG", "Failed to delete file: " + file.getAbsolutePath());
                }
                return;
            }

            global.ui(() -> binding.horizontalProgressBar.setVisibility(View.VISIBLE));

            // The field isImage is read here and tells FileUploader which kind of upload this is;
            // the callback receives its own isImage value back.
            FileUploader.uploadFile(userId, file, isImage, new FileUploader.UploadCallback() {
                @Override
                public void onProgressUpdate(int progress, final String message) {
                    runOnUiThread(() -> binding.horizontalProgressBar.setProgress(progress));
                }

                @Override
                public void onUploadComplete(final FileCallback response, final boolean isImage) {
                    if (isImage) { // check its an image, then use image preview
                        runOnUiThread(() -> {
                            // Added on the UI thread, so the list and the card change together.
                            image.add(response.getFile());
                            ImageView imageView = binding.image;
                            CardView imageCard = binding.imageCard1;
                            // The first hidden card takes the image, so a card freed by a delete
                            // is filled again and no shown image is covered.
                            if (binding.imageCard1.getVisibility() == View.VISIBLE) {
                                imageView = binding.image2;
                                imageCard = binding.imageCard2;
                            }
                            // Trace: card1 hidden gives card1; card1 shown and card2 hidden gives
                            // card2; both shown gives card3.
                            if (binding.imageCard1.getVisibility() == View.VISIBLE && binding.imageCard2.getVisibility() == View.VISIBLE) {
                                imageView = binding.image3;
                                imageCard = binding.imageCard3;
                            }

                            imageCard.setVisibility(View.VISIBLE);
                            final CardView card = imageCard;
                            // A tap asks to remove the image by its server name; a long press
                            // opens it full size, with Server.uploadedImages plus the name as its
                            // URL.
                            imageCard.setOnClickListener(v -> deleteImage(card, response.getFile()));
                            imageCard.setOnLongClickListener(v -> {
                                startActivity(new Intent(global.getContext(), ImageViewer.class).putExtra("url", Server.uploadedImages + response.getFile()));
                                return true;
                            });

                            Glide.with(global.getContext()).load(Server.uploadedImages + response.getFile()).into(imageView);

                            binding.horizontalProgressBar.setVisibility(View.GONE);
                            if (!imageTip) {
                                Popup.showPopUp(global.getContext(), getString(R.string.create_post), getString(R.string.you_can_top_the_images_to_delete_them_from_the_post_or_tap_and_hold_to_preview));
                                imageTip = true;
                            }
                        });
                    } else {
                        // prepare file for display
                        final PostFile postFile = new PostFile();
                        // Name and size come from the local copy, and the URL from the server's
                        // reply.
                        postFile.setName(file.getName());
                        postFile.setUrl(response.getFile());
                        postFile.setSize(formatFileSize(file.length()));

                        // Added on the upload thread, before its preview card exists.
                        fileList.add(postFile);

                        global.getActivity().runOnUiThread(() -> { // create a file preview card, bind the data
                            // Inflated without a parent, so the layout params cast below exist
                            // only after addView.
                            View inflatedView = global.getActivity().getLayoutInflater().inflate(R.layout.file, null);

                            TextView fileName = inflatedView.findViewById(R.id.fileName);

                            TextView fileSize = inflatedView.findViewById(R.id.fileSize);
                            ImageView fileIcon = inflatedView.findViewById(R.id.deleteButton);

                            fileName.setText(file.getName());

                            fileSize.setText(formatFileSize(file.length()));
                            fileIcon.setOnClickListener(v -> deleteFile(inflatedView, postFile));

                            binding.fileList.addView(inflatedView);

                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inflatedView.getLayoutParams();
                            // A 16-pixel bottom gap between stacked file cards.
                            params.setMargins(0, 0, 0, 16);
                            inflatedView.setLayoutParams(params);

                            binding.horizontalProgressBar.setVisibility(View.GONE);
                        });
                    }
                }

                @Override
                public void onUploadFailed(final String errorMessage) {
                    runOnUiThread(() -> {
                        Popup.showPopUp(global.getContext(), getString(R.string.create_post), errorMessage); // show error and cleanup
                        binding.horizontalProgressBar.setVisibility(View.GONE);
                    });
                }
            });
        } else {
            global.ui(() -> Toast.makeText(this, "File is missing!", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Shared failure path for publishing: it re-enables the publish button and shows a generic
     * popup, and it can be called from any thread.
     */
    private void error() { // when an error occured
        runOnUiThread(() -> {
            binding.publishButton.setEnabled(true);

            Popup.showPopUp(global.getContext(), getString(R.string.create_post), getString(R.string.something_went_wrong_try_again));
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) { // on home pressed, confirm before leaving
        if (item.getItemId() == android.R.id.home) {
            showExitConfirmationDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back arrow, the home button and the system back all end here; only the exit button
     * finishes the activity.
     */
    private void showExitConfirmationDialog() { // prompt for changes not saved
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.confirm_exit))
                .setMessage(getString(R.string.your_post_has_not_been_published_exiting_now_will_discard_your_changes_are_you_sure_you_want_to_exit))
                .setPositiveButton(getString(R.string.exit), (dialog, which) -> finish())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .show();
    }

    /**
     * After confirmation it removes the first matching name from image and hides the card, which
     * frees that slot for the next upload.
     */
    private void deleteImage(View view, String fileName) { // image delete prompt
        global.getActivity().runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(global.getContext());
            builder.setTitle(R.string.confirm_delete);
            builder.setMessage(R.string.are_you_sure_you_want_to_delete_this_image);

            builder.setPositiveButton(R.string.delete, (dialog, which) -> {
                image.remove(fileName);

                view.setVisibility(View.GONE);
            });

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            builder.setCancelable(true);

            builder.show();
        });
    }

    /**
     * After confirmation it removes the entry by the same object bound to this card, then removes
     * the card from the list.
     */
    private void deleteFile(View view, PostFile file) { // if file delete card is clicked
        global.getActivity().runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(global.getContext());
            builder.setTitle(R.string.confirm_delete);
            builder.setMessage(R.string.are_you_sure_you_want_to_delete_this_file);

            builder.setPositiveButton(R.string.delete, (dialog, which) -> { // delete prompt, on delete, delete both card and file names
                fileList.remove(file);

                binding.fileList.removeView(view);
            });

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

            builder.setCancelable(true);

            builder.show();
        });
    }

    /**
     * Truncates by integer division, e.g. 1,572,864 bytes gives "1 MB", 1,536 gives "1 KB" and 999
     * gives "999 B".
     */
    private String formatFileSize(final long sizeInBytes) { // byte to readable format
        if (sizeInBytes >= 1024 * 1024) { // 1 MB = 1024 * 1024 bytes
            final long sizeInMB = sizeInBytes / (1024 * 1024);
            return sizeInMB + " MB";
        } else if (sizeInBytes >= 1024) { // 1 KB = 1024 bytes
            final long sizeInKB = sizeInBytes / 1024;
            return sizeInKB + " KB";
        } else {
            // return size in bytes for smaller files
            return sizeInBytes + " B";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes only copies recorded in this session; leftovers from earlier sessions are
        // cleared in onCreate.
        for (File file : fileCache) {
            if (file.exists() && !file.delete()) {
                Log.d("MY_SG-LOG", "Failed to delete file: " + file.getAbsolutePath());
            }
        }
    }
}
