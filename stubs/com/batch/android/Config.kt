// Stand-in for the Batch push SDK (com.batch.android, not served by any registry), written from the
// app's calls: the SDK's configuration, which only holds the API key.
package com.batch.android

class Config(val apiKey: String)
