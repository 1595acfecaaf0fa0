/*
 * Models a JSON onboarding payload with three optional sections: questionnaire answers in
 * ProfileData, contact and consent in User, and routing information in Flow with its FlowParams.
 * kotlinx.serialization maps properties to JSON keys, and @SerialName renames the keys that use
 * snake_case. Every property has a default of null or an empty list, so a payload that leaves out
 * a key still decodes, with that property at its default. Each class writes its own equals,
 * hashCode and toString over all of its properties. The outer class delegates to the nested
 * classes, so two whole payloads compare and hash by content.
 */
package onboarding4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WellfunnelData(
    val data: WellfunnelData.ProfileData? = null,
    val user: WellfunnelData.User? = null,
    val flow: WellfunnelData.Flow? = null,
) {

    /**
     * Flow holds a flow name next to its parameters. FlowParams has its own flow_name key, and
     * nothing here makes the two names match.
     */
    @Serializable
    class Flow(
        @SerialName("flow_name")
        val flowName: String? = null,
        @SerialName("flow_params")
        val flowParams: WellfunnelData.FlowParams? = null,
    ) {

        /**
         * Checks identity first, then the type, then each property with !=. The != is null-safe,
         * so two nulls count as equal. Since Flow is final, the is check only accepts other Flow
         * instances.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Flow) return false

            if (flowName != other.flowName) return false
            if (flowParams != other.flowParams) return false

            return true
        }

        /**
         * Folds the fields in declaration order with a multiplier of 31, and a null field adds 0.
         * With flowName "a" (hash 97) and flowParams null, the result is 31 * 97 + 0 = 3007. Both
         * fields null gives 0. It covers the same fields as equals, so equal objects get equal
         * hashes.
         */
        override fun hashCode(): Int {
            var result = flowName?.hashCode() ?: 0
            result = 31 * result + (flowParams?.hashCode() ?: 0)
            return result
        }

        /**
         * Builds a readable dump of both fields and embeds the nested FlowParams through its own
         * toString.
         */
        override fun toString(): String =
            "Flow(" + "flowName=" + flowName + ", " + "flowParams=" + flowParams + ")"
    }

    /**
     * Three optional strings that describe where the flow comes from. Each has a snake_case JSON
     * key.
     */
    @Serializable
    class FlowParams(
        @SerialName("branch_name")
        val branchName: String? = null,
        @SerialName("flow_name")
        val flowName: String? = null,
        @SerialName("link_id")
        val linkId: String? = null,
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FlowParams) return false

            if (branchName != other.branchName) return false
            if (flowName != other.flowName) return false
            if (linkId != other.linkId) return false

            return true
        }

        /**
         * The order of the fields changes the result. With only linkId set to "a", the result is
         * 97. With only branchName set to "a", it is 97 * 31 * 31 = 93217.
         */
        override fun hashCode(): Int {
            var result = branchName?.hashCode() ?: 0
            result = 31 * result + (flowName?.hashCode() ?: 0)
            result = 31 * result + (linkId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "FlowParams(" + "branchName=" + branchName + ", " + "flowName=" + flowName + ", " + "linkId=" + linkId + ")"
    }

    @Serializable
    class ProfileData(
        val gender: String? = null,
        val unitSystem: String? = null,
        @SerialName("user_platform")
        val userPlatform: String? = null,
        val lang: String? = null,
        val isSensitive: Boolean? = null,
        @SerialName("start_page")
        val startPage: String? = null,
        val goal: ArrayList<String> = arrayListOf(),
        val familiarity: String? = null,
        @SerialName("current_bodytype")
        val currentBodytype: String? = null,
        @SerialName("target_body_type")
        val targetBodyType: String? = null,
        @SerialName("target_zone")
        val targetZone: ArrayList<String> = arrayListOf(),
        @SerialName("body_image")
        val bodyImage: String? = null,
        @SerialName("activity_level")
        val activityLevel: String? = null,
        val walking: String? = null,
        val pushups: String? = null,
        @SerialName("fitness_level")
        val fitnessLevel: String? = null,
        @SerialName("bending_knees")
        val bendingKnees: String? = null,
        val tags: ArrayList<String> = arrayListOf(),
        val meals: String? = null,
        val sleep: String? = null,
        val water: String? = null,
        val diets: String? = null,
        val height: Int? = null,
        val weight: Int? = null,
        @SerialName("target_weight")
        val targetWeight: Int? = null,
        val age: String? = null,
        val occasion: String? = null,
        @SerialName("occasion_date")
        val occasionDate: String? = null,
        val email: String? = null,
        @SerialName("consent_marketing")
        val consentMarketing: Boolean? = null,
        @SerialName("country_cluster")
        val countryCluster: String? = null,
        @SerialName("user_bmi")
        val userBmi: Double? = null,
    ) {

        // Compares all the properties, one at a time, in the order they are declared. The list
        // comparisons depend on order, so a goal of ["a","b"] is not equal to ["b","a"]. Nullable
        // scalars are equal when both sides are null.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileData) return false

            if (gender != other.gender) return false
            if (unitSystem != other.unitSystem) return false
            if (userPlatform != other.userPlatform) return false
            if (lang != other.lang) return false
            if (isSensitive != other.isSensitive) return false
            if (startPage != other.startPage) return false
            if (goal != other.goal) return false
            if (familiarity != other.familiarity) return false
            if (currentBodytype != other.currentBodytype) return false
            if (targetBodyType != other.targetBodyType) return false
            if (targetZone != other.targetZone) return false
            if (bodyImage != other.bodyImage) return false
            if (activityLevel != other.activityLevel) return false
            if (walking != other.walking) return false
            if (pushups != other.pushups) return false
            if (fitnessLevel != other.fitnessLevel) return false
            if (bendingKnees != other.bendingKnees) return false
            if (tags != other.tags) return false
            if (meals != other.meals) return false
            if (sleep != other.sleep) return false
            if (water != other.water) return false
            if (diets != other.diets) return false
            if (height != other.height) return false
            if (weight != other.weight) return false
            if (targetWeight != other.targetWeight) return false
            if (age != other.age) return false
            if (occasion != other.occasion) return false
            if (occasionDate != other.occasionDate) return false
            if (email != other.email) return false
            if (consentMarketing != other.consentMarketing) return false
            if (countryCluster != other.countryCluster) return false
            if (userBmi != other.userBmi) return false

            return true
        }

        // The three list fields are hashed without a null check because their types are non-null.
        // An empty list hashes to 1 under the List contract. So an all-default instance does not
        // hash to 0, even though every other field adds 0.
        override fun hashCode(): Int {
            var result = gender?.hashCode() ?: 0
            result = 31 * result + (unitSystem?.hashCode() ?: 0)
            result = 31 * result + (userPlatform?.hashCode() ?: 0)
            result = 31 * result + (lang?.hashCode() ?: 0)
            result = 31 * result + (isSensitive?.hashCode() ?: 0)
            result = 31 * result + (startPage?.hashCode() ?: 0)
            result = 31 * result + goal.hashCode()
            result = 31 * result + (familiarity?.hashCode() ?: 0)
            result = 31 * result + (currentBodytype?.hashCode() ?: 0)
            result = 31 * result + (targetBodyType?.hashCode() ?: 0)
            result = 31 * result + targetZone.hashCode()
            result = 31 * result + (bodyImage?.hashCode() ?: 0)
            result = 31 * result + (activityLevel?.hashCode() ?: 0)
            result = 31 * result + (walking?.hashCode() ?: 0)
            result = 31 * result + (pushups?.hashCode() ?: 0)
            result = 31 * result + (fitnessLevel?.hashCode() ?: 0)
            result = 31 * result + (bendingKnees?.hashCode() ?: 0)
            result = 31 * result + tags.hashCode()
            result = 31 * result + (meals?.hashCode() ?: 0)
            result = 31 * result + (sleep?.hashCode() ?: 0)
            result = 31 * result + (water?.hashCode() ?: 0)
            result = 31 * result + (diets?.hashCode() ?: 0)
            result = 31 * result + (height?.hashCode() ?: 0)
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + (targetWeight?.hashCode() ?: 0)
            result = 31 * result + (age?.hashCode() ?: 0)
            result = 31 * result + (occasion?.hashCode() ?: 0)
            result = 31 * result + (occasionDate?.hashCode() ?: 0)
            result = 31 * result + (email?.hashCode() ?: 0)
            result = 31 * result + (consentMarketing?.hashCode() ?: 0)
            result = 31 * result + (countryCluster?.hashCode() ?: 0)
            result = 31 * result + (userBmi?.hashCode() ?: 0)
            return result
        }

        // The output begins with "Data(", not the class name, and prints every field, email
        // included.
        override fun toString(): String =
            "Data(" + "gender=" + gender + ", " + "unitSystem=" + unitSystem + ", " + "userPlatform=" + userPlatform + ", " + "lang=" + lang + ", " + "isSensitive=" + isSensitive + ", " + "startPage=" + startPage + ", " + "goal=" + goal + ", " + "familiarity=" + familiarity + ", " + "currentBodytype=" + currentBodytype + ", " + "targetBodyType=" + targetBodyType + ", " + "targetZone=" + targetZone + ", " + "bodyImage=" + bodyImage + ", " + "activityLevel=" + activityLevel + ", " + "walking=" + walking + ", " + "pushups=" + pushups + ", " + "fitnessLevel=" + fitnessLevel + ", " + "bendingKnees=" + bendingKnees + ", " + "tags=" + tags + ", " + "meals=" + meals + ", " + "sleep=" + sleep + ", " + "water=" + water + ", " + "diets=" + diets + ", " + "height=" + height + ", " + "weight=" + weight + ", " + "targetWeight=" + targetWeight + ", " + "age=" + age + ", " + "occasion=" + occasion + ", " + "occasionDate=" + occasionDate + ", " + "email=" + email + ", " + "consentMarketing=" + consentMarketing + ", " + "countryCluster=" + countryCluster + ", " + "userBmi=" + userBmi + ")"
    }

    /**
     * The user's email and marketing consent. They use the same key names as two ProfileData
     * fields, but the two copies are separate, and nothing here keeps them in sync.
     */
    @Serializable
    class User(
        val email: String? = null,
        @SerialName("consent_marketing")
        val consentMarketing: Boolean? = null,
    ) {

        /**
         * Same pattern as the other equals methods: identity, then type, then each field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false

            if (email != other.email) return false
            if (consentMarketing != other.consentMarketing) return false

            return true
        }

        /**
         * Email is folded first and then consent. With email null and consent true (hash 1231),
         * the result is 1231.
         */
        override fun hashCode(): Int {
            var result = email?.hashCode() ?: 0
            result = 31 * result + (consentMarketing?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "User(" + "email=" + email + ", " + "consentMarketing=" + consentMarketing + ")"
    }

    /**
     * Two payloads are equal when each section matches. A null section only matches another null,
     * and non-null sections are compared by their own deep equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WellfunnelData) return false

        if (data != other.data) return false
        if (user != other.user) return false
        if (flow != other.flow) return false

        return true
    }

    /**
     * Starts from the data hash and then folds in user and flow, with 31 each time and 0 for a
     * null section.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (flow?.hashCode() ?: 0)
        return result
    }

    /**
     * Nests the output of each section's own toString, so printing the root prints every field in
     * every section.
     */
    override fun toString(): String =
        "WellfunnelData(" + "data=" + data + ", " + "user=" + user + ", " + "flow=" + flow + ")"
}
