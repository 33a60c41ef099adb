// Stand-in for the Flutter embedding (io.flutter), which no registry serves: how a FlutterView
// would draw.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
