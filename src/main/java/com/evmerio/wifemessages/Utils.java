package com.evmerio.wifemessages;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	
	 // Function to copy data between streams
    
	 public static  void CopyStream(InputStream is, OutputStream os) throws IOException
    
    {
    
         // Copies in chunks until read returns -1. Neither stream is closed or flushed here. A
         // failed read or write reaches the caller, as os may then hold partial data.
         final int buffer_size=1024;
         
       byte[] bytes=new byte[buffer_size];
                   
       for(;;)
       
       {
      //Read bytes from input stream
           
      int count=is.read(bytes, 0, buffer_size);
                
      if(count==-1)
              
          break;
               
     
              //Write bytes to output stream
      
     os.write(bytes, 0, count);
             
      }
    
     }

    /**
     * Stores the picture as a JPEG in Pictures/<app name> and shows ImageSave or, with share set,
     * sends it to other apps. Returns its Uri, or null when there is nothing to store or it failed.
     */
    public static Uri SavePicture(Activity activity, Bitmap picture, boolean share) {
        if (picture == null) {
            return null;
        }
        ContentResolver resolver = activity.getContentResolver();
        String name = System.currentTimeMillis() + ".jpeg";
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name));
                uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (!picture.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        throw new IOException("not compressed");
                    }
                }
            } else {
                // Needs the storage permission there, which the manifest asks for up to API 28.
                uri = Uri.parse(MediaStore.Images.Media.insertImage(resolver, picture, name, null));
            }
        } catch (IOException | RuntimeException e) {
            Log.e("SavePicture", "not saved", e);
            return null;
        }
        if (share) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(sharingIntent);
        } else {
            Toast.makeText(activity, activity.getString(R.string.ImageSave), Toast.LENGTH_LONG).show();
        }
        return uri;
    }

}
