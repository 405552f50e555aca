// A user's gender as the bundled ad SDK's user data carries it (missing from the first commit).
package com.zenvovel.ads.user

enum class UserGender { FEMALE, MALE, OTHER }
