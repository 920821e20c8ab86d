// Stand-in for the image-loading listener type b.a.a.b.a_2 (NetworkImageView's listener), which no
// registry here serves: the app only creates an empty instance of it.
package b.a.a.b;

public interface a_2 {
}
