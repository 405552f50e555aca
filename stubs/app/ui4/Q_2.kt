// Compose foundation's WindowInsets under the renamed name "app.ui4.Q_2": the insets a bar keeps
// clear of. Nothing is laid out here and no member is read.
package app.ui4

interface Q_2
