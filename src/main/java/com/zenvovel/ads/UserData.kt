/*
 * A user profile that is serialized with each optional field under its own key: age, hashed
 * emails, gender and id. equals and hashCode both cover all four fields, so objects that are equal
 * always have equal hashes.
 */
package com.zenvovel.ads

import com.zenvovel.ads.user.UserGender

internal class UserData(
    @u7.b_2("age")
    private val age: Int?,
    @u7.b_2("emails")
    private val emails: List<HashedData>?,
    @u7.b_2("gender")
    private val gender: UserGender?,
    @u7.b_2("id")
    private val id: String?
) {
    override fun toString(): String {
        // The emails are printed using HashedData's own string form.
        return "UserData(age=$age, emails=$emails, gender=$gender, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserData) return false

        if (age != other.age) return false
        if (emails != other.emails) return false
        if (gender != other.gender) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in by multiplying by 31; for example, with only age 30 set the
        // result is 30, then 930, then 28830, then 893730.
        var result = age?.hashCode() ?: 0
        result = 31 * result + (emails?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }
}
