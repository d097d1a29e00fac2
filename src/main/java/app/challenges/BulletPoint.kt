package app.challenges

/**
 * One line of a challenge's terms, shown as a bullet (the server's rule text).
 */
typealias BulletPoint = String
