/*
 * Holds the lower-case image extensions and a Gaussian blur. applyGaussianBlur builds a normalised
 * 13-weight kernel, runs blurPass along rows and then along columns over a copy of the pixels, and
 * writes the result into a new ARGB_8888 bitmap.
 */
package com.dalbenia.stjohnsemschool.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Constants {

    /** Extensions of the files that the viewer shows as images, in lower case. */
    public static final String[] imageExtensions = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif"};

    private static final int BLUR_RADIUS = 6;

    /**
     * Returns a copy of the bitmap blurred by a Gaussian kernel, applied along rows and then
     * columns.
     */
    public static Bitmap applyGaussianBlur(Bitmap src) {
        int width = src.getWidth(), height = src.getHeight();
        // With a radius of 6, sigma is 3.
        double sigma = BLUR_RADIUS / 2.0;
        // Thirteen taps, from -6 to +6.
        double[] kernel = new double[2 * BLUR_RADIUS + 1];
        double sum = 0;
        for (int i = -BLUR_RADIUS; i <= BLUR_RADIUS; i++) {
            // Weights relative to the centre: at i = ±6 the weight is exp(-36/18) = e^-2, about
            // 0.135.
            kernel[i + BLUR_RADIUS] = Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += kernel[i + BLUR_RADIUS];
        }
        // Normalising makes the weights sum to 1, so a flat area such as all-white comes out
        // unchanged.
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        // Two one-dimensional passes give the same result as a 2D Gaussian, at 26 samples per
        // pixel instead of 169.
        pixels = blurPass(pixels, width, height, kernel, 1, 0);
        pixels = blurPass(pixels, width, height, kernel, 0, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** One pass of the kernel along (dx, dy), clamping at the edges. */
    private static int[] blurPass(int[] in, int width, int height, double[] kernel, int dx, int dy) {
        int[] out = new int[in.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double a = 0, r = 0, g = 0, b = 0;
                for (int k = -BLUR_RADIUS; k <= BLUR_RADIUS; k++) {
                    // Coordinates past an edge are clamped, so border pixels are repeated rather
                    // than read out of bounds.
                    int sx = Math.min(width - 1, Math.max(0, x + k * dx));
                    int sy = Math.min(height - 1, Math.max(0, y + k * dy));
                    int c = in[sy * width + sx];
                    double w = kernel[k + BLUR_RADIUS];
                    a += w * Color.alpha(c);
                    r += w * Color.red(c);
                    g += w * Color.green(c);
                    b += w * Color.blue(c);
                }
                out[y * width + x] = Color.argb((int) Math.round(a), (int) Math.round(r), (int) Math.round(g), (int) Math.round(b));
            }
        }
        return out;
    }
}
