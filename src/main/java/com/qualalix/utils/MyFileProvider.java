/*
 * Subclasses the support-library FileProvider without adding anything, so it behaves exactly like
 * FileProvider under its own class name.
 */
package com.qualalix.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider{
}
