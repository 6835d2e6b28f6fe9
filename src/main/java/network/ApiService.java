package network;

/**
 * Retrofit interface of the local EPUB server that the book detail screen starts; the screen
 * builds it once the server runs and calls no endpoint of it yet.
 */
public interface ApiService {
}
