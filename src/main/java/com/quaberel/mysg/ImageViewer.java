/*
 * Displays an image whose address arrives in the "url" extra, loading it with Glide. A download
 * button hands the same address to the system DownloadManager, which saves the file to the public
 * Downloads folder. Without that extra, the activity closes at once.
 */
package com.quaberel.mysg;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quaberel.mysg.databinding.ActivityImageViewerBinding;

public class ImageViewer extends AppCompatActivity {

    ActivityImageViewerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Get the passed Bundle
        Bundle bundle = getIntent().getExtras();

        // Covers both a launch with no extras and one whose "url" extra is missing.
        if (bundle != null && bundle.getString("url") != null) {
            // Extract the URL string from the Bundle
            String url = bundle.getString("url");

            // Load the image into the ImageView using Glide
            Glide.with(this).load(url).into(binding.image);

            binding.back.setOnClickListener(v->{finish();});
            binding.download.setOnClickListener(v->{
                // The url was already found non-null when the activity opened, so in practice this
                // check only catches an empty string.
                if (url == null || url.isEmpty()) {
                    Toast.makeText(this, "Invalid URL", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Parse the URL and extract the filename
                Uri uri = Uri.parse(url);
                // The saved file takes its name from the "file" query parameter; a url whose query
                // holds file=photo.png is saved as photo.png.
                String fileName = uri.getQueryParameter("file"); // Extract filename from query parameter
                if (fileName == null || fileName.isEmpty()) {
                    fileName = "downloaded_image.jpg"; // Fallback name if none found
                }

                // Set up DownloadManager
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setTitle(fileName);
                request.setDescription(getString(R.string.saving_file_to_storage));
                // The system notification stays visible after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                // Set destination directory to Downloads
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                // Get DownloadManager service and enqueue the download
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // getSystemService may return null, so the download is only queued when the
                // manager is present.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                    Toast.makeText(this, getString(R.string.downloading), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.failed_to_start_download), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            finish();
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }

    }
}
