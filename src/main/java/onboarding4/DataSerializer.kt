// The primitive serializers and the plugin descriptor are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package onboarding4

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts WellfunnelData.Data to and from any kotlinx.serialization format as a flat structure of
 * 32 optional elements. The descriptor fixes each element's serial name and index,
 * childSerializers gives the type at each index, and serialize and deserialize address elements by
 * those same indices, so all four must stay in the same order. serialize writes an element only
 * when the format asks for defaults or the value differs from its default. deserialize accepts
 * elements in any order, records which indices it saw in a bit mask, and passes that mask with the
 * collected values to the Data constructor.
 */
public object DataSerializer : GeneratedSerializer<WellfunnelData.Data> {
    /**
     * Lists 32 elements, indices 0 to 31, each added with isOptional = true, so a key missing from
     * the input is not an error and its local in deserialize stays null. The strings are the keys
     * a format writes and looks up, so renaming one changes the wire format. Passing
     * DataSerializer lets the descriptor take each element's type from childSerializers. Adding,
     * removing or reordering an element means changing the count 32 and the matching index in
     * childSerializers, serialize and deserialize.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.bralerio.onboarding.domain.model.WellfunnelData.Data", DataSerializer, 32).apply {
                this.addElement("gender", true)
                this.addElement("unitSystem", true)
                this.addElement("user_platform", true)
                this.addElement("lang", true)
                this.addElement("isSensitive", true)
                this.addElement("start_page", true)
                this.addElement("goal", true)
                this.addElement("familiarity", true)
                this.addElement("current_bodytype", true)
                this.addElement("target_body_type", true)
                this.addElement("target_zone", true)
                this.addElement("body_image", true)
                this.addElement("activity_level", true)
                this.addElement("walking", true)
                this.addElement("pushups", true)
                this.addElement("fitness_level", true)
                this.addElement("bending_knees", true)
                this.addElement("tags", true)
                this.addElement("meals", true)
                this.addElement("sleep", true)
                this.addElement("water", true)
                this.addElement("diets", true)
                this.addElement("height", true)
                this.addElement("weight", true)
                this.addElement("target_weight", true)
                this.addElement("age", true)
                this.addElement("occasion", true)
                this.addElement("occasion_date", true)
                this.addElement("email", true)
                this.addElement("consent_marketing", true)
                this.addElement("country_cluster", true)
                this.addElement("user_bmi", true)
            }


    /**
     * Returns one serializer per descriptor index in the same order, so an array position is an
     * element index. Position 4 is a nullable Boolean, positions 22 to 24 are nullable Int,
     * position 31 is a nullable Double, and most others are nullable String. Positions 6, 10 and
     * 17 come from WellfunnelData.Data.serializers at the same index and are not wrapped in
     * nullable here. This matches the list elements that serialize writes with
     * encodeSerializableElement rather than the nullable variant.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        // This object reads only slots 6, 10 and 17 of this array, each at the index of its own
        // element.
        val serializers = WellfunnelData.Data.serializers
        val stringSerializer = StringSerializer
        // Each nullable wrapper accepts null as well as a value. The six named locals fill
        // positions 0 to 5 and the rest are created inline, so the index comes from counting
        // entries in the array literal, not from the names.
        val nullableSerializer = stringSerializer.nullable
        val nullableSerializer2 = stringSerializer.nullable
        val nullableSerializer3 = stringSerializer.nullable
        val nullableSerializer4 = stringSerializer.nullable
        val nullableSerializer5 = BooleanSerializer.nullable
        val nullableSerializer6 = stringSerializer.nullable
        // Entry order is the contract. Position 25 (age) is a nullable String even though height,
        // weight and target_weight just before it are nullable Int, and position 29
        // (consent_marketing) is a nullable Boolean. A type here that disagrees with the
        // serializer that serialize or deserialize uses at the same index gives the descriptor a
        // wrong element type.
        return arrayOf<KSerializer<*>>(
                nullableSerializer,
                nullableSerializer2,
                nullableSerializer3,
                nullableSerializer4,
                nullableSerializer5,
                nullableSerializer6,
                serializers[6],
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                serializers[10],
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                serializers[17],
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                stringSerializer.nullable,
                BooleanSerializer.nullable,
                stringSerializer.nullable,
                DoubleSerializer.nullable,
        )
    }


    @Suppress("UNCHECKED_CAST") // list serializers are used as KSerializer<Any?>
    public override fun serialize(encoder: Encoder, value: WellfunnelData.Data) {
        // Opens one structure for the whole object. Every element is written into it by index and
        // endStructure closes it at the end, so the pair must stay balanced.
        val output: CompositeEncoder = encoder.beginStructure(this.descriptor)
        // Each element follows one rule: write it when the format asks for defaults at that index
        // or the value is not its default of null. For example, with a format that does not ask
        // for defaults, a value with gender = "f" and every other field null or empty writes only
        // element 0. When the format does ask, a null gender goes through the nullable element
        // call and is written as an explicit null.
        if (output.shouldEncodeElementDefault(this.descriptor, 0) || value.gender != null) {
            output.encodeNullableSerializableElement(this.descriptor, 0, StringSerializer, value.gender)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 1) || value.unitSystem != null) {
            output.encodeNullableSerializableElement(this.descriptor, 1, StringSerializer, value.unitSystem)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 2) || value.user_platform != null) {
            output.encodeNullableSerializableElement(this.descriptor, 2, StringSerializer, value.user_platform)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 3) || value.lang != null) {
            output.encodeNullableSerializableElement(this.descriptor, 3, StringSerializer, value.lang)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 4) || value.isSensitive != null) {
            // Index 4 uses BooleanSerializer, matching position 4 in childSerializers; the
            // serializer passed at each index must be the same type as that position.
            output.encodeNullableSerializableElement(this.descriptor, 4, BooleanSerializer, value.isSensitive)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 5) || value.start_page != null) {
            output.encodeNullableSerializableElement(this.descriptor, 5, StringSerializer, value.start_page)
        }
        // Slots 6, 10 and 17 of this array are the list serializers used below; deserialize reads
        // the same slots.
        val serializers = WellfunnelData.Data.serializers
        // list elements default to an empty list and are written only when they differ from it
        if (output.shouldEncodeElementDefault(this.descriptor, 6) || value.goal != ArrayList<Goal>()) {
            // Uses the non-null element call, so goal is written as a list value. The comparison
            // with a fresh ArrayList is by content, so any empty list counts as the default and is
            // skipped, while a list with one entry is written.
            output.encodeSerializableElement(this.descriptor, 6, serializers[6] as KSerializer<Any?>, value.goal)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 7) || value.familiarity != null) {
            output.encodeNullableSerializableElement(this.descriptor, 7, StringSerializer, value.familiarity)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 8) || value.current_bodytype != null) {
            output.encodeNullableSerializableElement(this.descriptor, 8, StringSerializer, value.current_bodytype)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 9) || value.target_body_type != null) {
            output.encodeNullableSerializableElement(this.descriptor, 9, StringSerializer, value.target_body_type)
        }
        // target_zone follows the same rule as goal: an empty list is skipped unless defaults are
        // requested, and its serializer comes from slot 10.
        if (output.shouldEncodeElementDefault(this.descriptor, 10) || value.target_zone != ArrayList<TargetZone>()) {
            output.encodeSerializableElement(this.descriptor, 10, serializers[10] as KSerializer<Any?>, value.target_zone)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 11) || value.body_image != null) {
            output.encodeNullableSerializableElement(this.descriptor, 11, StringSerializer, value.body_image)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 12) || value.activity_level != null) {
            output.encodeNullableSerializableElement(this.descriptor, 12, StringSerializer, value.activity_level)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 13) || value.walking != null) {
            output.encodeNullableSerializableElement(this.descriptor, 13, StringSerializer, value.walking)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 14) || value.pushups != null) {
            output.encodeNullableSerializableElement(this.descriptor, 14, StringSerializer, value.pushups)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 15) || value.fitness_level != null) {
            output.encodeNullableSerializableElement(this.descriptor, 15, StringSerializer, value.fitness_level)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 16) || value.bending_knees != null) {
            output.encodeNullableSerializableElement(this.descriptor, 16, StringSerializer, value.bending_knees)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 17) || value.tags != ArrayList<Tags>()) {
            output.encodeSerializableElement(this.descriptor, 17, serializers[17] as KSerializer<Any?>, value.tags)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 18) || value.meals != null) {
            output.encodeNullableSerializableElement(this.descriptor, 18, StringSerializer, value.meals)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 19) || value.sleep != null) {
            output.encodeNullableSerializableElement(this.descriptor, 19, StringSerializer, value.sleep)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 20) || value.water != null) {
            output.encodeNullableSerializableElement(this.descriptor, 20, StringSerializer, value.water)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 21) || value.diets != null) {
            output.encodeNullableSerializableElement(this.descriptor, 21, StringSerializer, value.diets)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 22) || value.height != null) {
            // Indices 22 to 24 use IntSerializer. Index 25 (age) below goes back to
            // StringSerializer, so age is carried as a String.
            output.encodeNullableSerializableElement(this.descriptor, 22, IntSerializer, value.height)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 23) || value.weight != null) {
            output.encodeNullableSerializableElement(this.descriptor, 23, IntSerializer, value.weight)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 24) || value.target_weight != null) {
            output.encodeNullableSerializableElement(this.descriptor, 24, IntSerializer, value.target_weight)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 25) || value.age != null) {
            output.encodeNullableSerializableElement(this.descriptor, 25, StringSerializer, value.age)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 26) || value.occasion != null) {
            output.encodeNullableSerializableElement(this.descriptor, 26, StringSerializer, value.occasion)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 27) || value.occasion_date != null) {
            output.encodeNullableSerializableElement(this.descriptor, 27, StringSerializer, value.occasion_date)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 28) || value.email != null) {
            output.encodeNullableSerializableElement(this.descriptor, 28, StringSerializer, value.email)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 29) || value.consent_marketing != null) {
            output.encodeNullableSerializableElement(this.descriptor, 29, BooleanSerializer, value.consent_marketing)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 30) || value.country_cluster != null) {
            output.encodeNullableSerializableElement(this.descriptor, 30, StringSerializer, value.country_cluster)
        }
        if (output.shouldEncodeElementDefault(this.descriptor, 31) || value.user_bmi != null) {
            // The last element, index 31, is the only Double and uses DoubleSerializer.
            output.encodeNullableSerializableElement(this.descriptor, 31, DoubleSerializer, value.user_bmi)
        }
        // Runs once after all 32 checks, whether or not any element was written. An all-null value
        // with empty lists and no defaults requested therefore yields an empty structure.
        output.endStructure(this.descriptor)
    }


    /**
     * Reads elements in whatever order the decoder reports them and stores each one into a local
     * of the element's type, then builds the Data from all 32 locals. Locals for elements that
     * never appear stay null, including the three lists.
     */
    @Suppress("UNCHECKED_CAST") // unchecked casts of the decoded lists
    public override fun deserialize(decoder: Decoder): WellfunnelData.Data {
        // Every local starts at null. It is also passed back as the previous value when its
        // element is decoded, so a format that reports the same index twice receives the value
        // read so far.
        var gender: String? = null
        var unitSystem: String? = null
        var user_platform: String? = null
        var lang: String? = null
        var isSensitive: Boolean? = null
        var start_page: String? = null
        var goal: ArrayList<Goal>? = null
        var familiarity: String? = null
        var current_bodytype: String? = null
        var target_body_type: String? = null
        var target_zone: ArrayList<TargetZone>? = null
        var body_image: String? = null
        var activity_level: String? = null
        var walking: String? = null
        var pushups: String? = null
        var fitness_level: String? = null
        var bending_knees: String? = null
        var tags: ArrayList<Tags>? = null
        var meals: String? = null
        var sleep: String? = null
        var water: String? = null
        var diets: String? = null
        var height: Int? = null
        var weight: Int? = null
        var target_weight: Int? = null
        var age: String? = null
        var occasion: String? = null
        var occasion_date: String? = null
        var email: String? = null
        var consent_marketing: Boolean? = null
        var country_cluster: String? = null
        var user_bmi: Double? = null
        // bit n is set once element n has been read
        var i = 0

        // Must be paired with endStructure after the loop. The loop asks for the next index on
        // each turn because the input may list elements in any order or leave them out.
        val input: CompositeDecoder = decoder.beginStructure(this.descriptor)
        while (true) {
            val index = input.decodeElementIndex(this.descriptor)
            // Any index outside -1 to 31 reaches else and throws UnknownFieldException carrying
            // that index, so decoding stops there.
            when (index) {
                -1 -> break // END_OF_LOOP
                0 -> {
                    gender = input.decodeNullableSerializableElement(this.descriptor, 0, StringSerializer, gender)
                    // Element n sets bit n (value 1 shl n). For example, after reading gender
                    // (0x1), goal (0x40) and tags (0x20000), the mask is 0x20041.
                    i = i or 0x1
                }
                1 -> {
                    unitSystem = input.decodeNullableSerializableElement(this.descriptor, 1, StringSerializer, unitSystem)
                    i = i or 0x2
                }
                2 -> {
                    user_platform = input.decodeNullableSerializableElement(this.descriptor, 2, StringSerializer, user_platform)
                    i = i or 0x4
                }
                3 -> {
                    lang = input.decodeNullableSerializableElement(this.descriptor, 3, StringSerializer, lang)
                    i = i or 0x8
                }
                4 -> {
                    isSensitive = input.decodeNullableSerializableElement(this.descriptor, 4, BooleanSerializer, isSensitive)
                    i = i or 0x10
                }
                5 -> {
                    start_page = input.decodeNullableSerializableElement(this.descriptor, 5, StringSerializer, start_page)
                    i = i or 0x20
                }
                6 -> {
                    // Slot 6 of the companion array must produce an ArrayList of Goal for this
                    // cast to hold; indices 10 and 17 follow the same pattern with their own
                    // slots.
                    goal = input.decodeSerializableElement(this.descriptor, 6, WellfunnelData.Data.serializers[6], goal) as ArrayList<Goal>?
                    i = i or 0x40
                }
                7 -> {
                    familiarity = input.decodeNullableSerializableElement(this.descriptor, 7, StringSerializer, familiarity)
                    i = i or 0x80
                }
                8 -> {
                    current_bodytype = input.decodeNullableSerializableElement(this.descriptor, 8, StringSerializer, current_bodytype)
                    i = i or 0x100
                }
                9 -> {
                    target_body_type = input.decodeNullableSerializableElement(this.descriptor, 9, StringSerializer, target_body_type)
                    i = i or 0x200
                }
                10 -> {
                    target_zone = input.decodeSerializableElement(this.descriptor, 10, WellfunnelData.Data.serializers[10], target_zone) as ArrayList<TargetZone>?
                    i = i or 0x400
                }
                11 -> {
                    body_image = input.decodeNullableSerializableElement(this.descriptor, 11, StringSerializer, body_image)
                    i = i or 0x800
                }
                12 -> {
                    activity_level = input.decodeNullableSerializableElement(this.descriptor, 12, StringSerializer, activity_level)
                    i = i or 0x1000
                }
                13 -> {
                    walking = input.decodeNullableSerializableElement(this.descriptor, 13, StringSerializer, walking)
                    i = i or 0x2000
                }
                14 -> {
                    pushups = input.decodeNullableSerializableElement(this.descriptor, 14, StringSerializer, pushups)
                    i = i or 0x4000
                }
                15 -> {
                    fitness_level = input.decodeNullableSerializableElement(this.descriptor, 15, StringSerializer, fitness_level)
                    i = i or 0x8000
                }
                16 -> {
                    bending_knees = input.decodeNullableSerializableElement(this.descriptor, 16, StringSerializer, bending_knees)
                    i = i or 0x10000
                }
                17 -> {
                    tags = input.decodeSerializableElement(this.descriptor, 17, WellfunnelData.Data.serializers[17], tags) as ArrayList<Tags>?
                    i = i or 0x20000
                }
                18 -> {
                    meals = input.decodeNullableSerializableElement(this.descriptor, 18, StringSerializer, meals)
                    i = i or 0x40000
                }
                19 -> {
                    sleep = input.decodeNullableSerializableElement(this.descriptor, 19, StringSerializer, sleep)
                    i = i or 0x80000
                }
                20 -> {
                    water = input.decodeNullableSerializableElement(this.descriptor, 20, StringSerializer, water)
                    i = i or 0x100000
                }
                21 -> {
                    diets = input.decodeNullableSerializableElement(this.descriptor, 21, StringSerializer, diets)
                    i = i or 0x200000
                }
                22 -> {
                    // Indices 22 to 24 decode with IntSerializer, the same type that serialize
                    // writes at those indices.
                    height = input.decodeNullableSerializableElement(this.descriptor, 22, IntSerializer, height)
                    i = i or 0x400000
                }
                23 -> {
                    weight = input.decodeNullableSerializableElement(this.descriptor, 23, IntSerializer, weight)
                    i = i or 0x800000
                }
                24 -> {
                    target_weight = input.decodeNullableSerializableElement(this.descriptor, 24, IntSerializer, target_weight)
                    i = i or 0x1000000
                }
                25 -> {
                    age = input.decodeNullableSerializableElement(this.descriptor, 25, StringSerializer, age)
                    i = i or 0x2000000
                }
                26 -> {
                    occasion = input.decodeNullableSerializableElement(this.descriptor, 26, StringSerializer, occasion)
                    i = i or 0x4000000
                }
                27 -> {
                    occasion_date = input.decodeNullableSerializableElement(this.descriptor, 27, StringSerializer, occasion_date)
                    i = i or 0x8000000
                }
                28 -> {
                    email = input.decodeNullableSerializableElement(this.descriptor, 28, StringSerializer, email)
                    i = i or 0x10000000
                }
                29 -> {
                    consent_marketing = input.decodeNullableSerializableElement(this.descriptor, 29, BooleanSerializer, consent_marketing)
                    i = i or 0x20000000
                }
                30 -> {
                    country_cluster = input.decodeNullableSerializableElement(this.descriptor, 30, StringSerializer, country_cluster)
                    i = i or 0x40000000
                }
                31 -> {
                    user_bmi = input.decodeNullableSerializableElement(this.descriptor, 31, DoubleSerializer, user_bmi)
                    // Bit 31 is the sign bit of Int. The literal 0x80000000 is a Long because it
                    // exceeds Int.MAX_VALUE, and toInt turns it into Int.MIN_VALUE. Reading every
                    // element therefore gives a mask of -1, with all 32 bits set.
                    i = i or 0x80000000.toInt()
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop sees -1, so the decoder finishes the structure before the
        // object is built.
        input.endStructure(this.descriptor)
        // Passes the mask as seen0 and 0 as seen1, together with every local in descriptor order
        // and a null marker argument; elements whose bit is clear arrive here as null.
        return WellfunnelData.Data(
                seen0 = i,
                seen1 = 0,
                gender = gender,
                unitSystem = unitSystem,
                user_platform = user_platform,
                lang = lang,
                isSensitive = isSensitive,
                start_page = start_page,
                goal = goal,
                familiarity = familiarity,
                current_bodytype = current_bodytype,
                target_body_type = target_body_type,
                target_zone = target_zone,
                body_image = body_image,
                activity_level = activity_level,
                walking = walking,
                pushups = pushups,
                fitness_level = fitness_level,
                bending_knees = bending_knees,
                tags = tags,
                meals = meals,
                sleep = sleep,
                water = water,
                diets = diets,
                height = height,
                weight = weight,
                target_weight = target_weight,
                age = age,
                occasion = occasion,
                occasion_date = occasion_date,
                email = email,
                consent_marketing = consent_marketing,
                country_cluster = country_cluster,
                user_bmi = user_bmi,
                serializationConstructorMarker = null,
        )
    }

}
