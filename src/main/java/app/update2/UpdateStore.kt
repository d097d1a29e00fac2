package app.update2

/** The store an update is downloaded from. */
enum class UpdateStore { PlayStore, Ftp, Huawei }
