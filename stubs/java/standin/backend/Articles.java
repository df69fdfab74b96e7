/*
 * Part of the backend stand-in (see BackendServer): articles and the image gallery.
 */
package standin.backend;

class Articles {
    private final BackendServer s;

    Articles(BackendServer s) {
        this.s = s;
    }
}
