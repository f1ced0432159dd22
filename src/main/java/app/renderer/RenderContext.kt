package app.renderer

/** Context handed along while a type is rendered. */
class RenderContext
