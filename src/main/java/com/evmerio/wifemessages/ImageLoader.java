/*
 * Declares the ImageLoader class, which has no members.
 */
package com.evmerio.wifemessages;

public class ImageLoader {
}
