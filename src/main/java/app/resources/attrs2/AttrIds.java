/*
 * Keeps fixed tables of integer attribute ids as ordered arrays, plus small integer constants that
 * act as positions inside those arrays. No logic runs here. A caller picks an array, reads
 * attribute values in that array's order, and uses an index constant to reach one entry's slot. No
 * index constant names its array, so which array an index belongs to is a pairing kept outside
 * this code, and one number can mean different attributes in different arrays. All members are
 * static, so every reader shares the same instances, created once at class initialization.
 */
package app.resources.attrs2;

// Styleable attribute id arrays and the indices of single attributes within them.
public abstract class AttrIds
{
    /**
     * Index constants begin here. Each one counts a position inside a single array, so its valid
     * range is 0 to that array's length minus one, and pairing it with a shorter array throws
     * ArrayIndexOutOfBoundsException. Because these are static final int fields set from literals,
     * they are constant expressions that Java copies into the code that reads them. A changed
     * value therefore reaches callers only after those callers are recompiled too.
     */
    public static final int ATTR_INDEX_1 = 1;
    public static final int ATTR_INDEX_2 = 7;
    public static final int ATTR_INDEX_3 = 8;
    /**
     * ATTR_INDEX_3 and ATTR_INDEX_4 are both 8, and this list holds many more repeats like it.
     * Repeats are consistent with the scheme, because each value counts within its own array
     * rather than naming a unique attribute. An equal number does not mean equal attributes.
     */
    public static final int ATTR_INDEX_4 = 8;
    public static final int ATTR_INDEX_5 = 10;
    /**
     * A position of 46 needs an array of at least 47 entries. Of the arrays below, only
     * ATTR_IDS_19, ATTR_IDS_38, ATTR_IDS_39, ATTR_IDS_41, ATTR_IDS_66 and ATTR_IDS_132 are that
     * long. With any other array this value goes out of bounds.
     */
    public static final int ATTR_INDEX_6 = 46;
    /**
     * An index of 0 is the first slot, which exists in every non-empty array. In the empty
     * ATTR_IDS_4 and ATTR_IDS_14, even position 0 throws. In one-entry arrays such as ATTR_IDS_2
     * or ATTR_IDS_125, 0 is the only position that works.
     */
    public static final int ATTR_INDEX_7 = 0;
    public static final int ATTR_INDEX_8 = 2;
    public static final int ATTR_INDEX_9 = 8;
    public static final int ATTR_INDEX_10 = 9;
    public static final int ATTR_INDEX_11 = 9;
    public static final int ATTR_INDEX_12 = 12;
    /**
     * The large values continue to climb from 46 (47 here, then 48, 49 and so on). Every one of
     * them still needs one of the six arrays with 47 or more entries. For example, 47 needs at
     * least 48 entries, which ATTR_IDS_29 (42 entries) does not have.
     */
    public static final int ATTR_INDEX_13 = 47;
    public static final int ATTR_INDEX_14 = 1;
    public static final int ATTR_INDEX_15 = 3;
    public static final int ATTR_INDEX_16 = 9;
    public static final int ATTR_INDEX_17 = 10;
    public static final int ATTR_INDEX_18 = 14;
    public static final int ATTR_INDEX_19 = 48;
    public static final int ATTR_INDEX_20 = 3;
    public static final int ATTR_INDEX_21 = 4;
    public static final int ATTR_INDEX_22 = 10;
    public static final int ATTR_INDEX_23 = 11;
    public static final int ATTR_INDEX_24 = 49;
    public static final int ATTR_INDEX_25 = 4;
    public static final int ATTR_INDEX_26 = 5;
    public static final int ATTR_INDEX_27 = 12;
    /**
     * Here 0 sits between much larger values in the sequence. Neighbouring constants are not
     * positions in one array, so their values need not run in order.
     */
    public static final int ATTR_INDEX_28 = 0;
    public static final int ATTR_INDEX_29 = 50;
    public static final int ATTR_INDEX_30 = 5;
    public static final int ATTR_INDEX_31 = 6;
    public static final int ATTR_INDEX_32 = 13;
    public static final int ATTR_INDEX_33 = 51;
    /**
     * A value such as 4 works with any array of five or more entries. The constant cannot tell
     * which one it was counted for. Before reusing a constant with a different array, check that
     * the attribute at that slot is the intended one.
     */
    public static final int ATTR_INDEX_34 = 4;
    public static final int ATTR_INDEX_35 = 6;
    public static final int ATTR_INDEX_36 = 7;
    public static final int ATTR_INDEX_37 = 0;
    public static final int ATTR_INDEX_38 = 52;
    public static final int ATTR_INDEX_39 = 5;
    public static final int ATTR_INDEX_40 = 7;
    public static final int ATTR_INDEX_41 = 8;
    public static final int ATTR_INDEX_42 = 0;
    public static final int ATTR_INDEX_43 = 1;
    public static final int ATTR_INDEX_44 = 53;
    public static final int ATTR_INDEX_45 = 6;
    public static final int ATTR_INDEX_46 = 8;
    public static final int ATTR_INDEX_47 = 9;
    public static final int ATTR_INDEX_48 = 1;
    public static final int ATTR_INDEX_49 = 2;
    public static final int ATTR_INDEX_50 = 54;
    public static final int ATTR_INDEX_51 = 7;
    public static final int ATTR_INDEX_52 = 9;
    public static final int ATTR_INDEX_53 = 10;
    public static final int ATTR_INDEX_54 = 3;
    public static final int ATTR_INDEX_55 = 55;
    public static final int ATTR_INDEX_56 = 8;
    public static final int ATTR_INDEX_57 = 10;
    public static final int ATTR_INDEX_58 = 11;
    public static final int ATTR_INDEX_59 = 0;
    /**
     * Two consecutive zeros here are the first slots of two different arrays, not a duplicated
     * constant for one array.
     */
    public static final int ATTR_INDEX_60 = 0;
    public static final int ATTR_INDEX_61 = 4;
    public static final int ATTR_INDEX_62 = 56;
    public static final int ATTR_INDEX_63 = 9;
    public static final int ATTR_INDEX_64 = 11;
    public static final int ATTR_INDEX_65 = 12;
    public static final int ATTR_INDEX_66 = 1;
    public static final int ATTR_INDEX_67 = 1;
    public static final int ATTR_INDEX_68 = 5;
    public static final int ATTR_INDEX_69 = 57;
    public static final int ATTR_INDEX_70 = 10;
    public static final int ATTR_INDEX_71 = 12;
    public static final int ATTR_INDEX_72 = 13;
    public static final int ATTR_INDEX_73 = 2;
    public static final int ATTR_INDEX_74 = 6;
    public static final int ATTR_INDEX_75 = 58;
    public static final int ATTR_INDEX_76 = 11;
    public static final int ATTR_INDEX_77 = 13;
    public static final int ATTR_INDEX_78 = 0;
    public static final int ATTR_INDEX_79 = 14;
    public static final int ATTR_INDEX_80 = 7;
    public static final int ATTR_INDEX_81 = 59;
    public static final int ATTR_INDEX_82 = 14;
    public static final int ATTR_INDEX_83 = 14;
    public static final int ATTR_INDEX_84 = 1;
    public static final int ATTR_INDEX_85 = 15;
    /**
     * Three zero indices in a row each address the first entry of some array. Since index 0 of
     * different arrays usually holds different ids, swapping which array one of these is used with
     * changes the attribute read, not just the position.
     */
    public static final int ATTR_INDEX_86 = 0;
    public static final int ATTR_INDEX_87 = 0;
    public static final int ATTR_INDEX_88 = 0;
    public static final int ATTR_INDEX_89 = 8;
    /**
     * The value 62 needs an array of at least 63 entries. Only ATTR_IDS_19, ATTR_IDS_38,
     * ATTR_IDS_39, ATTR_IDS_41, ATTR_IDS_66 and ATTR_IDS_132 qualify. ATTR_IDS_29, with 42
     * entries, is the next longest and is far too short.
     */
    public static final int ATTR_INDEX_90 = 62;
    public static final int ATTR_INDEX_91 = 15;
    public static final int ATTR_INDEX_92 = 15;
    public static final int ATTR_INDEX_93 = 16;
    public static final int ATTR_INDEX_94 = 1;
    public static final int ATTR_INDEX_95 = 1;
    public static final int ATTR_INDEX_96 = 9;
    public static final int ATTR_INDEX_97 = 63;
    public static final int ATTR_INDEX_98 = 17;
    public static final int ATTR_INDEX_99 = 16;
    public static final int ATTR_INDEX_100 = 19;
    public static final int ATTR_INDEX_101 = 2;
    public static final int ATTR_INDEX_102 = 2;
    public static final int ATTR_INDEX_103 = 10;
    public static final int ATTR_INDEX_104 = 64;
    public static final int ATTR_INDEX_105 = 18;
    public static final int ATTR_INDEX_106 = 17;
    public static final int ATTR_INDEX_107 = 0;
    public static final int ATTR_INDEX_108 = 20;
    public static final int ATTR_INDEX_109 = 3;
    public static final int ATTR_INDEX_110 = 11;
    public static final int ATTR_INDEX_111 = 65;
    public static final int ATTR_INDEX_112 = 18;
    public static final int ATTR_INDEX_113 = 21;
    public static final int ATTR_INDEX_114 = 0;
    public static final int ATTR_INDEX_115 = 4;
    public static final int ATTR_INDEX_116 = 12;
    public static final int ATTR_INDEX_117 = 66;
    public static final int ATTR_INDEX_118 = 19;
    public static final int ATTR_INDEX_119 = 1;
    public static final int ATTR_INDEX_120 = 5;
    public static final int ATTR_INDEX_121 = 13;
    public static final int ATTR_INDEX_122 = 67;
    public static final int ATTR_INDEX_123 = 20;
    public static final int ATTR_INDEX_124 = 0;
    public static final int ATTR_INDEX_125 = 2;
    public static final int ATTR_INDEX_126 = 0;
    public static final int ATTR_INDEX_127 = 6;
    public static final int ATTR_INDEX_128 = 14;
    public static final int ATTR_INDEX_129 = 68;
    public static final int ATTR_INDEX_130 = 0;
    public static final int ATTR_INDEX_131 = 21;
    public static final int ATTR_INDEX_132 = 1;
    public static final int ATTR_INDEX_133 = 7;
    public static final int ATTR_INDEX_134 = 15;
    public static final int ATTR_INDEX_135 = 69;
    public static final int ATTR_INDEX_136 = 1;
    public static final int ATTR_INDEX_137 = 22;
    public static final int ATTR_INDEX_138 = 0;
    public static final int ATTR_INDEX_139 = 2;
    public static final int ATTR_INDEX_140 = 8;
    public static final int ATTR_INDEX_141 = 16;
    public static final int ATTR_INDEX_142 = 70;
    public static final int ATTR_INDEX_143 = 2;
    public static final int ATTR_INDEX_144 = 23;
    public static final int ATTR_INDEX_145 = 1;
    public static final int ATTR_INDEX_146 = 3;
    public static final int ATTR_INDEX_147 = 0;
    public static final int ATTR_INDEX_148 = 9;
    public static final int ATTR_INDEX_149 = 17;
    /**
     * 71 is the largest index in this list, so its array needs at least 72 entries. ATTR_IDS_132
     * has exactly 72, so there 71 would address its final entry. ATTR_IDS_66 (76 entries) and the
     * four longer arrays also reach it.
     */
    public static final int ATTR_INDEX_150 = 71;
    public static final int ATTR_INDEX_151 = 24;
    /**
     * The values drop back to 25 here after reaching 71. The sequence of index values is not
     * monotonic across the list, so no index can be inferred from its neighbours.
     */
    public static final int ATTR_INDEX_152 = 2;
    public static final int ATTR_INDEX_153 = 1;
    public static final int ATTR_INDEX_154 = 0;
    public static final int ATTR_INDEX_155 = 10;
    public static final int ATTR_INDEX_156 = 18;
    public static final int ATTR_INDEX_157 = 0;
    public static final int ATTR_INDEX_158 = 25;
    public static final int ATTR_INDEX_159 = 1;
    public static final int ATTR_INDEX_160 = 2;
    public static final int ATTR_INDEX_161 = 1;
    public static final int ATTR_INDEX_162 = 11;
    public static final int ATTR_INDEX_163 = 19;
    public static final int ATTR_INDEX_164 = 0;
    public static final int ATTR_INDEX_165 = 1;
    public static final int ATTR_INDEX_166 = 26;
    public static final int ATTR_INDEX_167 = 2;
    public static final int ATTR_INDEX_168 = 3;
    public static final int ATTR_INDEX_169 = 2;
    public static final int ATTR_INDEX_170 = 12;
    public static final int ATTR_INDEX_171 = 20;
    public static final int ATTR_INDEX_172 = 1;
    public static final int ATTR_INDEX_173 = 2;
    public static final int ATTR_INDEX_174 = 27;
    public static final int ATTR_INDEX_175 = 3;
    public static final int ATTR_INDEX_176 = 4;
    public static final int ATTR_INDEX_177 = 3;
    public static final int ATTR_INDEX_178 = 13;
    public static final int ATTR_INDEX_179 = 21;
    public static final int ATTR_INDEX_180 = 2;
    public static final int ATTR_INDEX_181 = 3;
    public static final int ATTR_INDEX_182 = 28;
    public static final int ATTR_INDEX_183 = 4;
    public static final int ATTR_INDEX_184 = 4;
    public static final int ATTR_INDEX_185 = 14;
    public static final int ATTR_INDEX_186 = 22;
    public static final int ATTR_INDEX_187 = 4;
    public static final int ATTR_INDEX_188 = 29;
    public static final int ATTR_INDEX_189 = 6;
    public static final int ATTR_INDEX_190 = 5;
    public static final int ATTR_INDEX_191 = 15;
    public static final int ATTR_INDEX_192 = 23;
    public static final int ATTR_INDEX_193 = 5;
    public static final int ATTR_INDEX_194 = 30;
    public static final int ATTR_INDEX_195 = 7;
    public static final int ATTR_INDEX_196 = 6;
    public static final int ATTR_INDEX_197 = 16;
    public static final int ATTR_INDEX_198 = 24;
    public static final int ATTR_INDEX_199 = 6;
    public static final int ATTR_INDEX_200 = 31;
    public static final int ATTR_INDEX_201 = 8;
    public static final int ATTR_INDEX_202 = 7;
    public static final int ATTR_INDEX_203 = 17;
    public static final int ATTR_INDEX_204 = 25;
    public static final int ATTR_INDEX_205 = 7;
    public static final int ATTR_INDEX_206 = 32;
    public static final int ATTR_INDEX_207 = 9;
    public static final int ATTR_INDEX_208 = 8;
    public static final int ATTR_INDEX_209 = 18;
    public static final int ATTR_INDEX_210 = 26;
    public static final int ATTR_INDEX_211 = 8;
    public static final int ATTR_INDEX_212 = 33;
    public static final int ATTR_INDEX_213 = 9;
    public static final int ATTR_INDEX_214 = 19;
    public static final int ATTR_INDEX_215 = 27;
    public static final int ATTR_INDEX_216 = 9;
    public static final int ATTR_INDEX_217 = 34;
    public static final int ATTR_INDEX_218 = 0;
    public static final int ATTR_INDEX_219 = 20;
    public static final int ATTR_INDEX_220 = 28;
    public static final int ATTR_INDEX_221 = 10;
    public static final int ATTR_INDEX_222 = 35;
    public static final int ATTR_INDEX_223 = 1;
    public static final int ATTR_INDEX_224 = 21;
    public static final int ATTR_INDEX_225 = 29;
    public static final int ATTR_INDEX_226 = 11;
    public static final int ATTR_INDEX_227 = 36;
    public static final int ATTR_INDEX_228 = 2;
    public static final int ATTR_INDEX_229 = 2;
    public static final int ATTR_INDEX_230 = 22;
    public static final int ATTR_INDEX_231 = 30;
    public static final int ATTR_INDEX_232 = 0;
    public static final int ATTR_INDEX_233 = 12;
    public static final int ATTR_INDEX_234 = 37;
    public static final int ATTR_INDEX_235 = 3;
    public static final int ATTR_INDEX_236 = 3;
    public static final int ATTR_INDEX_237 = 23;
    public static final int ATTR_INDEX_238 = 31;
    public static final int ATTR_INDEX_239 = 1;
    public static final int ATTR_INDEX_240 = 13;
    /**
     * Inserting or removing an entry in an array shifts every later entry by one slot. Each index
     * constant aimed past that point in the same array would then read a different attribute
     * unless it is renumbered to match.
     */
    public static final int ATTR_INDEX_241 = 39;
    public static final int ATTR_INDEX_242 = 4;
    public static final int ATTR_INDEX_243 = 0;
    public static final int ATTR_INDEX_244 = 4;
    public static final int ATTR_INDEX_245 = 24;
    public static final int ATTR_INDEX_246 = 32;
    public static final int ATTR_INDEX_247 = 2;
    public static final int ATTR_INDEX_248 = 14;
    public static final int ATTR_INDEX_249 = 40;
    public static final int ATTR_INDEX_250 = 5;
    public static final int ATTR_INDEX_251 = 1;
    public static final int ATTR_INDEX_252 = 5;
    public static final int ATTR_INDEX_253 = 25;
    public static final int ATTR_INDEX_254 = 33;
    public static final int ATTR_INDEX_255 = 3;
    public static final int ATTR_INDEX_256 = 15;
    public static final int ATTR_INDEX_257 = 41;
    public static final int ATTR_INDEX_258 = 6;
    public static final int ATTR_INDEX_259 = 2;
    public static final int ATTR_INDEX_260 = 6;
    public static final int ATTR_INDEX_261 = 26;
    public static final int ATTR_INDEX_262 = 34;
    public static final int ATTR_INDEX_263 = 4;
    public static final int ATTR_INDEX_264 = 16;
    public static final int ATTR_INDEX_265 = 7;
    public static final int ATTR_INDEX_266 = 3;
    public static final int ATTR_INDEX_267 = 35;
    public static final int ATTR_INDEX_268 = 5;
    public static final int ATTR_INDEX_269 = 17;
    public static final int ATTR_INDEX_270 = 8;
    public static final int ATTR_INDEX_271 = 4;
    public static final int ATTR_INDEX_272 = 0;
    public static final int ATTR_INDEX_273 = 36;
    public static final int ATTR_INDEX_274 = 6;
    public static final int ATTR_INDEX_275 = 18;
    public static final int ATTR_INDEX_276 = 9;
    public static final int ATTR_INDEX_277 = 1;
    public static final int ATTR_INDEX_278 = 37;
    public static final int ATTR_INDEX_279 = 7;
    public static final int ATTR_INDEX_280 = 19;
    /**
     * Four constants in a row all equal 0, and the four after them all equal 1. Each points at the
     * first or second entry of a different array. The only thing linking a constant to its array
     * is its use, so check the pairing when moving a constant.
     */
    public static final int ATTR_INDEX_281 = 0;
    public static final int ATTR_INDEX_282 = 0;
    public static final int ATTR_INDEX_283 = 0;
    public static final int ATTR_INDEX_284 = 0;
    public static final int ATTR_INDEX_285 = 2;
    public static final int ATTR_INDEX_286 = 38;
    public static final int ATTR_INDEX_287 = 8;
    public static final int ATTR_INDEX_288 = 20;
    public static final int ATTR_INDEX_289 = 1;
    public static final int ATTR_INDEX_290 = 1;
    public static final int ATTR_INDEX_291 = 1;
    public static final int ATTR_INDEX_292 = 1;
    public static final int ATTR_INDEX_293 = 3;
    public static final int ATTR_INDEX_294 = 39;
    public static final int ATTR_INDEX_295 = 21;
    public static final int ATTR_INDEX_296 = 2;
    public static final int ATTR_INDEX_297 = 0;
    public static final int ATTR_INDEX_298 = 2;
    public static final int ATTR_INDEX_299 = 2;
    public static final int ATTR_INDEX_300 = 4;
    public static final int ATTR_INDEX_301 = 40;
    public static final int ATTR_INDEX_302 = 23;
    public static final int ATTR_INDEX_303 = 0;
    public static final int ATTR_INDEX_304 = 3;
    public static final int ATTR_INDEX_305 = 1;
    public static final int ATTR_INDEX_306 = 3;
    public static final int ATTR_INDEX_307 = 3;
    public static final int ATTR_INDEX_308 = 5;
    public static final int ATTR_INDEX_309 = 41;
    public static final int ATTR_INDEX_310 = 0;
    public static final int ATTR_INDEX_311 = 1;
    public static final int ATTR_INDEX_312 = 4;
    public static final int ATTR_INDEX_313 = 2;
    public static final int ATTR_INDEX_314 = 4;
    public static final int ATTR_INDEX_315 = 4;
    public static final int ATTR_INDEX_316 = 6;
    public static final int ATTR_INDEX_317 = 42;
    public static final int ATTR_INDEX_318 = 1;
    public static final int ATTR_INDEX_319 = 2;
    public static final int ATTR_INDEX_320 = 5;
    public static final int ATTR_INDEX_321 = 3;
    public static final int ATTR_INDEX_322 = 5;
    public static final int ATTR_INDEX_323 = 5;
    public static final int ATTR_INDEX_324 = 7;
    public static final int ATTR_INDEX_325 = 43;
    public static final int ATTR_INDEX_326 = 2;
    public static final int ATTR_INDEX_327 = 4;
    public static final int ATTR_INDEX_328 = 6;
    public static final int ATTR_INDEX_329 = 6;
    public static final int ATTR_INDEX_330 = 8;
    public static final int ATTR_INDEX_331 = 44;
    public static final int ATTR_INDEX_332 = 0;
    public static final int ATTR_INDEX_333 = 6;
    public static final int ATTR_INDEX_334 = 7;
    public static final int ATTR_INDEX_335 = 7;
    public static final int ATTR_INDEX_336 = 9;
    /**
     * Last index constant; the id arrays follow. Reading only these int constants does not trigger
     * class initialization, because Java inlines constant variables. The arrays are built when one
     * of them is first accessed.
     */
    public static final int ATTR_INDEX_337 = 45;

    /**
     * Twenty-nine ids in ascending order, valid indices 0 to 28. The id 2130969018 sits at index
     * 12 here, but at index 0 in ATTR_IDS_46, 1 in ATTR_IDS_47, 2 in ATTR_IDS_22 and 3 in
     * ATTR_IDS_11. A position is only meaningful for the array it was counted in. The final
     * modifier fixes the field's reference only: the elements stay writable, and every reader
     * shares this one instance.
     */
    public static final int[] ATTR_IDS_1 = new int[] {
            2130968661, 2130968668, 2130968669, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
            2130968909, 2130968952, 2130968984, 2130968985, 2130969018, 2130969157, 2130969165, 2130969171,
            2130969172, 2130969176, 2130969200, 2130969231, 2130969365, 2130969528, 2130969606, 2130969626,
            2130969627, 2130969828, 2130969832, 2130969977, 2130969991
    };

    /**
     * A single id, so index 0 is the only in-bounds position. The same value also opens
     * ATTR_IDS_43, ATTR_IDS_68 and ATTR_IDS_101, so index 0 reads the same attribute in all four.
     * Index 1 still differs between them.
     */
    public static final int[] ATTR_IDS_2 = new int[] {
            16842931
    };

    /**
     * Holds only 16843071. ATTR_IDS_27 also starts with this value at index 0, while ATTR_IDS_38
     * holds it at index 11. The same id therefore needs different index constants depending on the
     * array.
     */
    public static final int[] ATTR_IDS_3 = new int[] {
            16843071
    };

    /**
     * Empty array: its length is 0, so a loop over it does nothing and any index, 0 included,
     * throws ArrayIndexOutOfBoundsException. ATTR_IDS_14 is also empty but is a separate object.
     * An == comparison between the two is false, while Arrays.equals reports them equal.
     */
    public static final int[] ATTR_IDS_4 = new int[] { };

    /**
     * Six ids. Its first two values, 2130968661 and 2130968668, sit at indices 0 and 1 exactly as
     * in ATTR_IDS_1. Index 2 already differs (2130968838 here, 2130968669 there), so only indices
     * 0 and 1 mean the same attribute in both.
     */
    public static final int[] ATTR_IDS_5 = new int[] {
            2130968661, 2130968668, 2130968838, 2130969157, 2130969832, 2130969991
    };

    public static final int[] ATTR_IDS_6 = new int[] {
            2130969055, 2130969206
    };

    /**
     * Eight entries, valid indices 0 to 7. One value from the smaller numeric range comes first at
     * index 0, followed by seven from the larger range in ascending order.
     */
    public static final int[] ATTR_IDS_7 = new int[] {
            16842994, 2130968732, 2130968735, 2130969353, 2130969354, 2130969523, 2130969751, 2130969759
    };

    /**
     * Six ids with the same contents, in the same order, as ATTR_IDS_123. They are still two array
     * objects, so writing into one leaves the other unchanged, and a reference comparison between
     * them is false.
     */
    public static final int[] ATTR_IDS_8 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 is at index 1 here, but at index 0 in ATTR_IDS_10 and ATTR_IDS_124. An index
     * constant written for one of these arrays reads a different id in the others.
     */
    public static final int[] ATTR_IDS_9 = new int[] {
            16842960, 16843161
    };

    public static final int[] ATTR_IDS_10 = new int[] {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Nine entries, valid indices 0 to 8. The three smaller-range values come first and the six
     * larger ones follow, with 2130969018 at index 3.
     */
    public static final int[] ATTR_IDS_11 = new int[] {
            16842964, 16843919, 16844096, 2130969018, 2130969056, 2130969342, 2130969343, 2130969344,
            2130969816
    };

    public static final int[] ATTR_IDS_12 = new int[] {
            2130969807, 2130969808, 2130969812, 2130969813
    };

    /**
     * Three consecutive values, so while the run stays unbroken, index i holds 2130969334 plus i.
     * For example, index 2 holds 2130969336. Any index 3 or above is out of bounds.
     */
    public static final int[] ATTR_IDS_13 = new int[] {
            2130969334, 2130969335, 2130969336
    };

    /**
     * Second empty array. Every access by index throws, and its length of 0 makes any loop over it
     * a no-op.
     */
    public static final int[] ATTR_IDS_14 = new int[] { };

    public static final int[] ATTR_IDS_15 = new int[] {
            16843033, 2130969795, 2130969973, 2130969975
    };

    public static final int[] ATTR_IDS_16 = new int[] {
            16843074, 2130969969, 2130969970, 2130969971
    };

    /**
     * Seven values, all from the smaller numeric range, valid indices 0 to 6. Its first entry,
     * 16842804, also opens ATTR_IDS_18, ATTR_IDS_29, ATTR_IDS_86, ATTR_IDS_113, ATTR_IDS_114,
     * ATTR_IDS_133 and ATTR_IDS_135, so index 0 agrees across all eight.
     */
    public static final int[] ATTR_IDS_17 = new int[] {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-two entries, valid indices 0 to 21. Only index 0 (16842804) comes from the smaller
     * range. Positions 1 to 21 hold larger-range ids in ascending order.
     */
    public static final int[] ATTR_IDS_18 = new int[] {
            16842804, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968997, 2130968998,
            2130968999, 2130969000, 2130969002, 2130969003, 2130969004, 2130969005, 2130969022, 2130969091,
            2130969128, 2130969138, 2130969258, 2130969346, 2130969888, 2130969943
    };

    /**
     * 127 entries, valid indices 0 to 126. This is enough for every index constant above,
     * including the largest, 71. Two smaller-range values occupy indices 0 and 1, and larger-range
     * ids fill the rest in ascending order.
     */
    public static final int[] ATTR_IDS_19 = new int[] {
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968620, 2130968621, 2130968622, 2130968623, 2130968652,
            2130968703, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968737, 2130968738,
            2130968784, 2130968795, 2130968851, 2130968852, 2130968853, 2130968855, 2130968856, 2130968857,
            2130968858, 2130968877, 2130968879, 2130968890, 2130968919, 2130968975, 2130968980, 2130968981,
            2130968987, 2130968992, 2130969009, 2130969010, 2130969014, 2130969015, 2130969017, 2130969171,
            2130969193, 2130969349, 2130969350, 2130969351, 2130969352, 2130969355, 2130969356, 2130969357,
            2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969558, 2130969559,
            2130969560, 2130969605, 2130969607, 2130969635, 2130969637, 2130969638, 2130969639, 2130969716,
            2130969721, 2130969723, 2130969724, 2130969779, 2130969780, 2130969845, 2130969911, 2130969913,
            2130969914, 2130969915, 2130969917, 2130969918, 2130969919, 2130969920, 2130969931, 2130969932,
            2130969994, 2130969995, 2130969998, 2130969999, 2130970058, 2130970074, 2130970075, 2130970076,
            2130970077, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083
    };

    /**
     * Nineteen entries, valid indices 0 to 18. Four smaller-range ids at 0 to 3 are followed by
     * fifteen larger-range ids.
     */
    public static final int[] ATTR_IDS_20 = new int[] {
            16842901, 16842904, 16843087, 16843173, 2130968662, 2130968672, 2130968673, 2130968675,
            2130968676, 2130968677, 2130969173, 2130969174, 2130969220, 2130969338, 2130969451, 2130969536,
            2130970002, 2130970049, 2130970050
    };

    public static final int[] ATTR_IDS_21 = new int[] {
            16843065, 2130969162, 2130969201, 2130969467, 2130969743, 2130969745, 2130970011, 2130970014,
            2130970019
    };

    /**
     * Seventeen entries, valid indices 0 to 16. 2130969018 is at index 2 here, one of several
     * positions that id holds across these arrays.
     */
    public static final int[] ATTR_IDS_22 = new int[] {
            2130968618, 2130968670, 2130969018, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969079, 2130969080, 2130969166, 2130969461, 2130969527, 2130969551, 2130969553, 2130969554,
            2130969649
    };

    public static final int[] ATTR_IDS_23 = new int[] {
            16843072, 2130968894, 2130969225
    };

    /**
     * Twenty-four entries. Indices 14 to 20 hold the same seven values, in the same order, that
     * make up all of ATTR_IDS_60. Index i in ATTR_IDS_60 matches index i plus 14 here; for
     * example, 2130969551 is at 3 there and at 17 here.
     */
    public static final int[] ATTR_IDS_24 = new int[] {
            16843039, 16843040, 16843840, 2130968670, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969148, 2130969393, 2130969394,
            2130969395, 2130969551, 2130969553, 2130969554, 2130969557, 2130969729, 2130969737, 2130969742
    };

    public static final int[] ATTR_IDS_25 = new int[] {
            2130968627
    };

    public static final int[] ATTR_IDS_26 = new int[] {
            2130969634, 2130969740
    };

    /**
     * Thirteen entries, valid indices 0 to 12. It starts with 16843071 and 16843072 at 0 and 1;
     * ATTR_IDS_38 holds that same pair at 11 and 12.
     */
    public static final int[] ATTR_IDS_27 = new int[] {
            16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765,
            2130968910, 2130968911, 2130968913, 2130968914, 2130968916
    };

    public static final int[] ATTR_IDS_28 = new int[] {
            16843016, 2130968780, 2130968781, 2130968782
    };

    /**
     * Forty-two entries, valid indices 0 to 41. Seven smaller-range values fill 0 to 6, and
     * larger-range ids start at index 7. The adjacent pair 2130969729 and 2130969737, which is all
     * of ATTR_IDS_83, appears here at 37 and 38.
     */
    public static final int[] ATTR_IDS_29 = new int[] {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968787, 2130968788,
            2130968792, 2130968793, 2130968796, 2130968797, 2130968798, 2130968800, 2130968801, 2130968802,
            2130968803, 2130968804, 2130968805, 2130968806, 2130968811, 2130968812, 2130968813, 2130968815,
            2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969038,
            2130969163, 2130969177, 2130969182, 2130969652, 2130969729, 2130969737, 2130969747, 2130969933,
            2130969948
    };

    public static final int[] ATTR_IDS_30 = new int[] {
            2130968786, 2130968807, 2130968808, 2130968809, 2130969725, 2130969760, 2130969762
    };

    public static final int[] ATTR_IDS_31 = new int[] {
            2130969202, 2130969204, 2130969205
    };

    public static final int[] ATTR_IDS_32 = new int[] {
            2130968827, 2130968830
    };

    public static final int[] ATTR_IDS_33 = new int[] {
            2130968828, 2130969431, 2130969726
    };

    public static final int[] ATTR_IDS_34 = new int[] {
            2130968842, 2130968843, 2130968844, 2130968917, 2130969058, 2130969059, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969064, 2130969065, 2130969073, 2130969140, 2130969456, 2130969710,
            2130969712, 2130969817, 2130969977, 2130969979, 2130969980, 2130969987, 2130969990, 2130969993
    };

    public static final int[] ATTR_IDS_35 = new int[] {
            2130969272, 2130969273
    };

    public static final int[] ATTR_IDS_36 = new int[] {
            16843173, 16843551, 16844359, 2130968628, 2130969254
    };

    public static final int[] ATTR_IDS_37 = new int[] {
            16843015, 2130968729, 2130968739, 2130968740
    };

    /**
     * 124 entries, valid indices 0 to 123. Indices 0 to 12 match ATTR_IDS_41 value for value. At
     * index 13 this array holds 16843551, while ATTR_IDS_41 holds 16843189.
     */
    public static final int[] ATTR_IDS_38 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
            2130968684, 2130968685, 2130968686, 2130968778, 2130968899, 2130968900, 2130968996, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969151, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
            2130969329, 2130969332, 2130969337, 2130969517, 2130969518, 2130969568, 2130969577, 2130969598,
            2130969629, 2130969630, 2130969631, 2130970022, 2130970024, 2130970026, 2130970064
    };

    /**
     * 115 entries. Index 0 is 16842948, as in ATTR_IDS_38 and ATTR_IDS_41, but index 1 is 16842965
     * instead of 16842960. From index 1 on, positions in this array do not line up with those two.
     */
    public static final int[] ATTR_IDS_39 = new int[] {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686,
            2130968778, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968896, 2130968899,
            2130968900, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969122, 2130969123,
            2130969124, 2130969125, 2130969126, 2130969151, 2130969266, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
            2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
            2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969333, 2130969337
    };

    public static final int[] ATTR_IDS_40 = new int[] {
            2130968902, 2130969582
    };

    /**
     * 122 entries. It repeats ATTR_IDS_38's first thirteen values, then inserts 16843189 and
     * 16843190 at indices 13 and 14. Later values shared with ATTR_IDS_38 therefore sit at least
     * two slots further along here; for example, 16843551 is at 13 there and at 15 here.
     */
    public static final int[] ATTR_IDS_41 = new int[] {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968633, 2130968636, 2130968684, 2130968685, 2130968686, 2130968778, 2130968895, 2130968899,
            2130968900, 2130968973, 2130968996, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969151, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969327, 2130969328, 2130969329, 2130969332, 2130969337, 2130969517, 2130969518, 2130969568,
            2130969577, 2130969598, 2130969631, 2130970024, 2130970026
    };

    public static final int[] ATTR_IDS_42 = new int[] {
            2130969253, 2130969815
    };

    /**
     * Seven entries, valid indices 0 to 6. Index 0 holds the same id as the single entry of
     * ATTR_IDS_2.
     */
    public static final int[] ATTR_IDS_43 = new int[] {
            16842931, 2130969269, 2130969270, 2130969271, 2130969320, 2130969330, 2130969331
    };

    public static final int[] ATTR_IDS_44 = new int[] {
            2130968650, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953,
            2130968954, 2130968955, 2130969463
    };

    public static final int[] ATTR_IDS_45 = new int[] {
            2130968648, 2130968649, 2130968683, 2130968850, 2130969001, 2130969147, 2130969778, 2130969954
    };

    /**
     * One entry, 2130969018, which appears in at least ten other arrays here at varying positions.
     */
    public static final int[] ATTR_IDS_46 = new int[] {
            2130969018
    };

    public static final int[] ATTR_IDS_47 = new int[] {
            2130968841, 2130969018, 2130969066, 2130969067, 2130969163, 2130969747, 2130969752
    };

    /**
     * Two entries. ATTR_IDS_50 holds only 2130968687, which is this array's index 0. Index 0 reads
     * the same id in both arrays, and index 1 exists only here.
     */
    public static final int[] ATTR_IDS_48 = new int[] {
            2130968687, 2130968688
    };

    public static final int[] ATTR_IDS_49 = new int[] {
            16842766, 2130968670, 2130968671, 2130968702, 2130969018, 2130969038, 2130969081, 2130969082,
            2130969163, 2130969175, 2130969455, 2130969624, 2130969652, 2130969729, 2130969737, 2130969747,
            2130970043
    };

    public static final int[] ATTR_IDS_50 = new int[] {
            2130968687
    };

    public static final int[] ATTR_IDS_51 = new int[] {
            2130969242, 2130969347
    };

    public static final int[] ATTR_IDS_52 = new int[] {
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135
    };

    /**
     * Ten entries, valid indices 0 to 9. Five smaller-range ids are at 0 to 4 and five
     * larger-range ids are at 5 to 9.
     */
    public static final int[] ATTR_IDS_53 = new int[] {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969127, 2130969137, 2130969138, 2130969139,
            2130970031
    };

    public static final int[] ATTR_IDS_54 = new int[] {
            16843017, 16843264, 2130969142
    };

    /**
     * Three entries. ATTR_IDS_56 is this array with its middle value 16842960 removed, so 16842961
     * moves from index 2 here to index 1 there. This is the shift that renumbering must follow
     * after a removal.
     */
    public static final int[] ATTR_IDS_55 = new int[] {
            16842755, 16842960, 16842961
    };

    public static final int[] ATTR_IDS_56 = new int[] {
            16842755, 16842961
    };

    /**
     * Twelve entries, all from the smaller numeric range, valid indices 0 to 11.
     */
    public static final int[] ATTR_IDS_57 = new int[] {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] ATTR_IDS_58 = new int[] {
            16843173, 16844052
    };

    public static final int[] ATTR_IDS_59 = new int[] {
            2130968630, 2130968699, 2130968723, 2130968918, 2130968942, 2130969194, 2130969195, 2130969196,
            2130969197, 2130969549, 2130969668, 2130969669, 2130969704, 2130970066
    };

    /**
     * Seven entries that equal indices 14 to 20 of ATTR_IDS_24 in the same order. Adding 14 to an
     * index here gives the position of the same id in that array; for example, index 6 here
     * (2130969557) is index 20 there.
     */
    public static final int[] ATTR_IDS_60 = new int[] {
            2130969393, 2130969394, 2130969395, 2130969551, 2130969553, 2130969554, 2130969557
    };

    /**
     * Nineteen entries, valid indices 0 to 18. Ten smaller-range ids come first, then nine
     * larger-range ids.
     */
    public static final int[] ATTR_IDS_61 = new int[] {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968945, 2130969146, 2130969517, 2130969519, 2130970022, 2130970024,
            2130970026
    };

    /**
     * Twenty-one entries. Indices 0 to 15 equal those of ATTR_IDS_64, but index 16 here holds
     * 2130970068 where ATTR_IDS_64 holds 2130970067. Indices 16 to 20 therefore read different ids
     * in the two arrays despite the matching prefix.
     */
    public static final int[] ATTR_IDS_62 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968945, 2130969146, 2130969517, 2130969519, 2130970024, 2130970026, 2130970068,
            2130970069, 2130970070, 2130970071, 2130970072
    };

    public static final int[] ATTR_IDS_63 = new int[] {
            2130968945, 2130968996, 2130969146, 2130969251, 2130969519, 2130969568, 2130969570, 2130969571,
            2130969572, 2130969573, 2130969763, 2130970024
    };

    /**
     * Twenty-one entries. This array ends with 2130970067 to 2130970071, one step below the values
     * at the same positions in ATTR_IDS_62.
     */
    public static final int[] ATTR_IDS_64 = new int[] {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968945, 2130969146, 2130969517, 2130969519, 2130970024, 2130970026, 2130970067,
            2130970068, 2130970069, 2130970070, 2130970071
    };

    public static final int[] ATTR_IDS_65 = new int[] {
            2130969146, 2130969519, 2130969520, 2130969521, 2130969538, 2130969540, 2130969541, 2130970028,
            2130970029, 2130970030, 2130970061, 2130970062, 2130970063
    };

    /**
     * Seventy-six entries, valid indices 0 to 75. It is long enough for every index constant
     * above, 71 included.
     */
    public static final int[] ATTR_IDS_66 = new int[] {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968684, 2130968685, 2130968686, 2130968778, 2130968899, 2130968900, 2130969151, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
            2130969307, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323, 2130969324,
            2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969337, 2130969454,
            2130969458, 2130969466, 2130969470
    };

    public static final int[] ATTR_IDS_67 = new int[] {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968985, 2130968990, 2130969459, 2130969746
    };

    public static final int[] ATTR_IDS_68 = new int[] {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ATTR_IDS_69 = new int[] {
            2130969199, 2130969203
    };

    public static final int[] ATTR_IDS_70 = new int[] {
            16843436, 16843437
    };

    public static final int[] ATTR_IDS_71 = new int[] {
            2130968663, 2130968664, 2130968665, 2130968666
    };

    public static final int[] ATTR_IDS_72 = new int[] {
            2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408
    };

    public static final int[] ATTR_IDS_73 = new int[] {
            16843296, 16843916, 2130969755, 2130969756, 2130969757, 2130969758
    };

    public static final int[] ATTR_IDS_74 = new int[] {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968927,
            2130969018, 2130969176, 2130969178, 2130969179, 2130969180, 2130969183, 2130969184, 2130969652,
            2130969729, 2130969737, 2130969820, 2130969821, 2130969992
    };

    public static final int[] ATTR_IDS_75 = new int[] {
            16842766, 2130968785, 2130969725, 2130969762
    };

    /**
     * Ten entries. The last, 2130970091, is 16,513,556 below Integer.MAX_VALUE (2147483647). An
     * int literal above that limit does not compile, so every id added to these arrays must stay
     * within int range.
     */
    public static final int[] ATTR_IDS_76 = new int[] {
            16843277, 2130968959, 2130968960, 2130968961, 2130968962, 2130969534, 2130969636, 2130970089,
            2130970090, 2130970091
    };

    public static final int[] ATTR_IDS_77 = new int[] {
            16843191, 16843192, 16843193, 16843194, 2130969223, 2130969235, 2130969236, 2130969243,
            2130969244, 2130969248
    };

    public static final int[] ATTR_IDS_78 = new int[] {
            16843237, 2130968762, 2130968787, 2130968789, 2130968790, 2130968791, 2130968792, 2130969652,
            2130969729, 2130969737, 2130969809, 2130969820, 2130969821
    };

    /**
     * Eleven entries. Indices 0 and 1 match ATTR_IDS_37 (16843015, then 2130968729), but index 2
     * differs (2130968731 here, 2130968739 there).
     */
    public static final int[] ATTR_IDS_79 = new int[] {
            16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968777, 2130968794,
            2130969043, 2130969050, 2130970045
    };

    public static final int[] ATTR_IDS_80 = new int[] {
            2130969810, 2130969811
    };

    public static final int[] ATTR_IDS_81 = new int[] {
            2130968986, 2130968988, 2130968989, 2130968991, 2130969259
    };

    /**
     * Two entries. 2130970045 is at index 1 here, while ATTR_IDS_127 holds it alone at index 0.
     */
    public static final int[] ATTR_IDS_82 = new int[] {
            2130968739, 2130970045
    };

    /**
     * A two-entry pair that also appears next to each other inside larger arrays. For example,
     * ATTR_IDS_29 holds it at 37 and 38, so index i here corresponds to 37 plus i there.
     */
    public static final int[] ATTR_IDS_83 = new int[] {
            2130969729, 2130969737
    };

    public static final int[] ATTR_IDS_84 = new int[] {
            2130969957, 2130969958, 2130969959, 2130970015, 2130970016, 2130970017
    };

    /**
     * Three entries. Indices 1 and 2 match ATTR_IDS_86, but index 0 differs (16843958 here,
     * 16842804 there).
     */
    public static final int[] ATTR_IDS_85 = new int[] {
            16843958, 16844159, 2130969346
    };

    public static final int[] ATTR_IDS_86 = new int[] {
            16842804, 16844159, 2130969346
    };

    public static final int[] ATTR_IDS_87 = new int[] {
            2130968829, 2130969252
    };

    public static final int[] ATTR_IDS_88 = new int[] {
            2130969366, 2130969368, 2130969527, 2130969829, 2130969978
    };

    public static final int[] ATTR_IDS_89 = new int[] {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three entries, valid indices 0 to 22. The smaller-range ids run from 0 to 12 and the
     * larger-range ids from 13 to 22.
     */
    public static final int[] ATTR_IDS_90 = new int[] {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968903,
            2130969183, 2130969184, 2130969537, 2130969744, 2130970001
    };

    public static final int[] ATTR_IDS_91 = new int[] {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969623, 2130969822
    };

    public static final int[] ATTR_IDS_92 = new int[] {
            2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476
    };

    public static final int[] ATTR_IDS_93 = new int[] {
            2130968633, 2130968636, 2130968996, 2130969516, 2130969518, 2130969568, 2130969629, 2130969630,
            2130969631, 2130970024
    };

    public static final int[] ATTR_IDS_94 = new int[] {
            2130969539, 2130969542
    };

    public static final int[] ATTR_IDS_95 = new int[] {
            2130968641, 2130968943, 2130969266, 2130969477, 2130969517, 2130969748
    };

    public static final int[] ATTR_IDS_96 = new int[] {
            2130968963, 2130969267
    };

    public static final int[] ATTR_IDS_97 = new int[] {
            2130969885, 2130969886, 2130969887
    };

    public static final int[] ATTR_IDS_98 = new int[] {
            16843093, 16843097, 16843173, 2130969392, 2130969729
    };

    public static final int[] ATTR_IDS_99 = new int[] {
            2130968670, 2130969018, 2130969221, 2130969222, 2130969227, 2130969228, 2130969232, 2130969233,
            2130969234, 2130969246, 2130969247, 2130969248, 2130969257, 2130969460
    };

    public static final int[] ATTR_IDS_100 = new int[] {
            2130969156, 2130969230, 2130969462, 2130969551, 2130969557
    };

    /**
     * Thirty-five entries, valid indices 0 to 34. Its first value, 16842931, is also index 0 of
     * ATTR_IDS_2, ATTR_IDS_43 and ATTR_IDS_68.
     */
    public static final int[] ATTR_IDS_101 = new int[] {
            16842931, 16842964, 16842973, 16843039, 2130968705, 2130968988, 2130968989, 2130969007,
            2130969018, 2130969156, 2130969222, 2130969224, 2130969226, 2130969227, 2130969228, 2130969229,
            2130969234, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
            2130969245, 2130969248, 2130969249, 2130969460, 2130969729, 2130969737, 2130969823, 2130969824,
            2130969825, 2130969826, 2130970003
    };

    public static final int[] ATTR_IDS_102 = new int[] {
            2130968826, 2130969883
    };

    public static final int[] ATTR_IDS_103 = new int[] {
            2130968651, 2130968993, 2130968994, 2130968995, 2130969345, 2130969448, 2130969457, 2130969522,
            2130969532, 2130969544, 2130969667, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794,
            2130970006, 2130970007, 2130970008
    };

    public static final int[] ATTR_IDS_104 = new int[] {
            16843126, 16843465, 2130969548
    };

    public static final int[] ATTR_IDS_105 = new int[] {
            2130969806
    };

    public static final int[] ATTR_IDS_106 = new int[] {
            16842972, 16843551, 2130969308, 2130969517, 2130970064
    };

    public static final int[] ATTR_IDS_107 = new int[] {
            2130969431
    };

    public static final int[] ATTR_IDS_108 = new int[] {
            2130969468, 2130970048
    };

    public static final int[] ATTR_IDS_109 = new int[] {
            2130969550, 2130969556
    };

    public static final int[] ATTR_IDS_110 = new int[] {
            16842948, 16842987, 16842993, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969268, 2130969651, 2130969768, 2130969796
    };

    public static final int[] ATTR_IDS_111 = new int[] {
            2130969214
    };

    public static final int[] ATTR_IDS_112 = new int[] {
            2130968694
    };

    public static final int[] ATTR_IDS_113 = new int[] {
            16842804, 16843087, 16843088, 2130968964, 2130968967, 2130969018, 2130969141, 2130969164,
            2130969527, 2130969820, 2130969821, 2130969976
    };

    /**
     * Twenty-seven entries, valid indices 0 to 26. Seven smaller-range ids at 0 to 6 precede
     * twenty larger-range ids.
     */
    public static final int[] ATTR_IDS_114 = new int[] {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
            2130968654, 2130968831, 2130968893, 2130968966, 2130969149, 2130969156, 2130969164, 2130969188,
            2130969265, 2130969632, 2130969633, 2130969713, 2130969714, 2130969715, 2130969827, 2130969836,
            2130970044, 2130970065
    };

    public static final int[] ATTR_IDS_115 = new int[] {
            2130968922, 2130968923, 2130968924, 2130968925, 2130968926, 2130968928, 2130968929, 2130968930,
            2130968931, 2130968932
    };

    public static final int[] ATTR_IDS_116 = new int[] {
            2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969729,
            2130969737, 2130969820, 2130969821
    };

    public static final int[] ATTR_IDS_117 = new int[] {
            16843039, 16843040, 16843840, 2130968670, 2130968689, 2130968921, 2130969729, 2130969737
    };

    public static final int[] ATTR_IDS_118 = new int[] {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969152, 2130969153, 2130969255, 2130969256,
            2130969469, 2130969955, 2130969956, 2130969960, 2130969961, 2130969962, 2130969966, 2130969967,
            2130969968, 2130969972, 2130970011, 2130970012, 2130970013, 2130970018
    };

    public static final int[] ATTR_IDS_119 = new int[] {
            2130969765, 2130969766, 2130969767
    };

    public static final int[] ATTR_IDS_120 = new int[] {
            16843039, 2130968613, 2130968638, 2130968667, 2130968670, 2130968671, 2130969018, 2130969449,
            2130969729, 2130969737
    };

    public static final int[] ATTR_IDS_121 = new int[] {
            16842930, 16843126, 16843131, 16843362, 2130969606
    };

    public static final int[] ATTR_IDS_122 = new int[] {
            16842960, 2130968901
    };

    /**
     * Same six values, in the same order, as ATTR_IDS_8. It is a separate array, so index
     * constants match either one, but changes to one are not seen in the other.
     */
    public static final int[] ATTR_IDS_123 = new int[] {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] ATTR_IDS_124 = new int[] {
            16843161
    };

    public static final int[] ATTR_IDS_125 = new int[] {
            2130968968
    };

    public static final int[] ATTR_IDS_126 = new int[] {
            16843044, 16843045, 16843074, 2130969750, 2130969789, 2130969841, 2130969842, 2130969846,
            2130969963, 2130969964, 2130969965, 2130970010, 2130970020, 2130970021
    };

    public static final int[] ATTR_IDS_127 = new int[] {
            2130970045
    };

    public static final int[] ATTR_IDS_128 = new int[] {
            16842754, 16842994, 16843087
    };

    /**
     * Twenty-seven entries, all from the larger numeric range, valid indices 0 to 26.
     */
    public static final int[] ATTR_IDS_129 = new int[] {
            2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857,
            2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865,
            2130969866, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969873, 2130969874,
            2130969876, 2130969877, 2130969878
    };

    public static final int[] ATTR_IDS_130 = new int[] {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969128, 2130969138, 2130969888, 2130969943
    };

    public static final int[] ATTR_IDS_131 = new int[] {
            2130969938
    };

    /**
     * Seventy-two entries, so 71 is its highest valid index and the largest index constant above
     * just fits. Seven smaller-range ids fill 0 to 6 before the larger-range ids begin.
     */
    public static final int[] ATTR_IDS_132 = new int[] {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968712, 2130968713,
            2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
            2130968722, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969028,
            2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969044,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969051, 2130969052, 2130969057,
            2130969158, 2130969159, 2130969160, 2130969161, 2130969167, 2130969168, 2130969169, 2130969170,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969579, 2130969580, 2130969581,
            2130969620, 2130969621, 2130969622, 2130969729, 2130969737, 2130969799, 2130969800, 2130969801,
            2130969802, 2130969803, 2130969804, 2130969805, 2130969833, 2130969834, 2130969835
    };

    public static final int[] ATTR_IDS_133 = new int[] {
            16842804, 2130969036, 2130969037
    };

    /**
     * Thirty entries, valid indices 0 to 29. Two smaller-range ids at 0 and 1 come before
     * twenty-eight larger-range ids.
     */
    public static final int[] ATTR_IDS_134 = new int[] {
            16842927, 16843072, 2130968730, 2130968839, 2130968840, 2130968904, 2130968905, 2130968906,
            2130968907, 2130968908, 2130968909, 2130969365, 2130969367, 2130969450, 2130969460, 2130969525,
            2130969526, 2130969606, 2130969828, 2130969830, 2130969831, 2130969977, 2130969981, 2130969982,
            2130969983, 2130969984, 2130969985, 2130969986, 2130969988, 2130969989
    };

    public static final int[] ATTR_IDS_135 = new int[] {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670
    };

    public static final int[] ATTR_IDS_136 = new int[] {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970022
    };

    public static final int[] ATTR_IDS_137 = new int[] {
            16842960, 2130968660, 2130968897, 2130968898, 2130969012, 2130969267, 2130969514, 2130969568,
            2130969797, 2130970023, 2130970025
    };

    /**
     * Five entries. Index 0, 2130968901, is the id ATTR_IDS_122 holds at index 1.
     */
    public static final int[] ATTR_IDS_138 = new int[] {
            2130968901, 2130969645, 2130969646, 2130969647, 2130969648
    };

    public static final int[] ATTR_IDS_139 = new int[] {
            16842752, 16842970, 2130969552, 2130969555, 2130969953
    };

    public static final int[] ATTR_IDS_140 = new int[] {
            16842964, 2130968670, 2130968671
    };

    /**
     * One entry, 16842948, which is also index 0 of ATTR_IDS_38, ATTR_IDS_39, ATTR_IDS_41 and
     * ATTR_IDS_66.
     */
    public static final int[] ATTR_IDS_141 = new int[] {
            16842948
    };

    /**
     * Last array: three smaller-range ids, valid indices 0 to 2.
     */
    public static final int[] ATTR_IDS_142 = new int[] {
            16842960, 16842994, 16842995
    };
}
