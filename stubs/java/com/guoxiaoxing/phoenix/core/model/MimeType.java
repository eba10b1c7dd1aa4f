// Stand-in for Phoenix 1.x (com.github.guoxiaoxing:phoenix): the kinds of media the picker lists.
package com.guoxiaoxing.phoenix.core.model;

public final class MimeType {
    public static int ofImage() {
        return 1;
    }
}
