/*
 * Part of the backend stand-in (see BackendServer): finance, favourites lists, paid items and downloads.
 */
package standin.backend;

class Finance {
    private final BackendServer s;

    Finance(BackendServer s) {
        this.s = s;
    }
}
