package com.landano.hpsps.utils.imageprocessing;

import android.content.Context;
import android.net.Uri;

import com.landano.hpsps.utils.content.ContentPackageUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Lets Picasso load the installed content package's images by name, through URLs of its own
 * scheme such as "spsimage://images/ink_3x.png".
 */
public class SPSRequestHandler extends RequestHandler {

    private static final String SCHEME = "spsimage";
    private static final String AUTHORITY = "images";

    private final Context context;

    public SPSRequestHandler(Context context) {
        // The application context is kept, so this handler never holds on to an activity that was
        // passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * The image name becomes the URL's only path segment, encoded, so load gets it back as is.
     */
    public static String generateImageUrl(String name) {
        return new Uri.Builder().scheme(SCHEME).authority(AUTHORITY).appendPath(name).build().toString();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // Only this scheme is claimed. Every other URL is left to Picasso's own handlers.
        return data.uri != null && SCHEME.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        // getLastPathSegment decodes, giving back "ink 3x.png". A missing file throws
        // FileNotFoundException, and Picasso turns that into a failed load.
        final String path = ContentPackageUtils.getImagesFileContentPath(context, request.uri.getLastPathSegment());
        return new Result(new FileInputStream(path), Picasso.LoadedFrom.DISK);
    }
}
