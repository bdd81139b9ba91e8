// Stands for a class of Glide under the minified name that the code uses (`com.bumptech.glide.c`), which no
// served package exposes under this name. A declaration only.
package com.bumptech.glide

abstract class c
