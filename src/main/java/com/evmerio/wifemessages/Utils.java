package com.evmerio.wifemessages;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	
	 // Function to copy data between streams
    
	 public static  void CopyStream(InputStream is, OutputStream os)
    
    {
    
         // Copies in chunks until read returns -1. Neither stream is closed or flushed here. Any
         // exception ends the copy without telling the caller, so os may hold partial data.
         final int buffer_size=1024;
         
         try
         
         {
             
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
         
         catch(Exception ex){}
    
     }

}
